/*
 * Shows the paths of the one remote connection used by a remote pair. The columns sit under a
 * local header (port and port type) and a remote header (port), followed by status. The rows are
 * path info objects, while updatePathTable sets the connection itself as basic data and then
 * refreshes.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPortIdColumnForLocalFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPortTypeColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * Table of the paths of the remote connection (path group) of a remote pair.
 */
public class SJctrRemotePairPropPathGroupTableDataModel extends SJctrSelectedRmPathTableDataModelBase {

	@Override
	protected void initTable() {
		SJctrLocalColumn localColumn = new SJctrLocalColumn("COM_COL_LOCAL");
		// The local header is added to the table first, and its port and port type columns hang
		// under it.
		addColumn(localColumn);
		localColumn.addColumn(new SJctrPortIdColumnForLocalFromReplicaRcuPathInfo("COM_COL_LOCAL_PTNAME"));
		localColumn.addColumn(new SJctrPortTypeColumnFromReplicaRcuPathInfo("COM_COL_PORT_TYPE"));
		SJctrRemoteColumn remoteColumn = new SJctrRemoteColumn("COM_COL_REMOTE");
		addColumn(remoteColumn);
		remoteColumn.addColumn(new SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo("COM_COL_REMOTE_PTNAME"));
		addColumn(new SJctrStatusColumnFromReplicaRcuPathInfo("COM_COL_STATUS"));
		// Rows are keyed by local port and typed as path info, not as connection info.
		setPrimaryColumn("COM_COL_LOCAL_PTNAME");
		setPrimaryClass(SJmoRemoteReplicationRCUPathInfo.class);
	}

	/**
	 * Shows the paths of the connection (none when the connection is not known).
	 * @param rcuInfo Remote connection of the pair
	 */
	public void updatePathTable(SJmoRemoteReplicationRCUInfo rcuInfo) {
		List<SJmoRemoteReplicationRCUInfo> rcuList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		// A null connection gives an empty list, so the table shows no paths instead of those of
		// an earlier connection.
		if (rcuInfo != null) {
			rcuList.add(rcuInfo);
		}
		// Stored under the connection class, as a list of at most one element.
		setBasicData(SJmoRemoteReplicationRCUInfo.class, rcuList);
		doRefresh();
	}
}
