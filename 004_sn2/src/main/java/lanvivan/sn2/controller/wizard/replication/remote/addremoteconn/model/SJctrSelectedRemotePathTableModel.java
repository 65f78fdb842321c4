/*
 * Defines the table of registered paths: a local column group (port name, port type) and a remote
 * column group (port name, IP address, TCP port). Callers hand in the RCU list and the remote path
 * list through the two setters. Each call to getBasicDataList registers both lists with the base
 * class under their class keys before delegating to it. Rows are of type
 * SJmoRemoteReplicationRCUPathInfo, keyed by the local port name column.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import java.util.List;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPortIdColumnForLocalFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPortTypeColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteIPAddressColumnFromRemotePathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteTCPPortNumColumnFromRemotePathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * 登録済みパス情報テーブルデータモデルクラスです。
 *
 */
public class SJctrSelectedRemotePathTableModel extends SJctrSelectedRmPathTableDataModelBase {

	/** リモートレプリケーションのRCU */
	private List<SJmoRemoteReplicationRCUInfo> rcuInfo = null;
	/** リモートパス情報(登録済みパス情報表示用) */
	private List<SJctrRemoteReplicationTargetPathInfo> remotePathInfo = null;

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase#initTable()
	 */
	@Override
	protected void initTable() {
		//ローカルターゲット
		SJctrLocalColumn localColumn = new SJctrLocalColumn("COM_COL_LOCAL");
		// The group column is added to the table first, and its child columns are then attached to
		// the group, so they show as sub-columns under the local heading.
		addColumn(localColumn);
		localColumn.addColumn(new SJctrPortIdColumnForLocalFromReplicaRcuPathInfo("COM_COL_LOCAL_PTNAME"));
		localColumn.addColumn(new SJctrPortTypeColumnFromReplicaRcuPathInfo("COM_COL_PORT_TYPE"));
		//リモートターゲット
		SJctrRemoteColumn remoteColumn = new SJctrRemoteColumn("COM_COL_REMOTE");
		// The remote group follows the local group, which puts the remote sub-columns to the right
		// of the local ones.
		addColumn(remoteColumn);
		remoteColumn.addColumn(new SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo("COM_COL_REMOTE_PTNAME"));
		remoteColumn.addColumn(new SJctrRemoteIPAddressColumnFromRemotePathInfo("COM_COL_IP_ADDRESS"));
		remoteColumn.addColumn(new SJctrRemoteTCPPortNumColumnFromRemotePathInfo("COM_COL_TCP_PT_NUM"));

		// Rows are identified by the local port name column, and this ID must match a column added
		// above; the rows themselves are SJmoRemoteReplicationRCUPathInfo objects.
		setPrimaryColumn("COM_COL_LOCAL_PTNAME");
		setPrimaryClass(SJmoRemoteReplicationRCUPathInfo.class);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> key) {
		// ベースデータを設定して、ベースデータリストを返す
		setBasicData(SJmoRemoteReplicationRCUInfo.class, rcuInfo);
		// Both lists are registered again on every call, so a setter called at any time takes
		// effect on the next lookup; a list that was never set is passed on as null.
		setBasicData(SJctrRemoteReplicationTargetPathInfo.class, remotePathInfo);
		return super.getBasicDataList(key);
	}

    /**
	 * リモートレプリケーションのRCUを設定します。
	 * @param rcuInfo リモートレプリケーションのRCU
	 */
	public void setRemoteReplicationRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo){
		// Only stores the reference; the table uses it the next time getBasicDataList is called.
		this.rcuInfo = rcuInfo;
	}

	/**
	 * リモートパス情報を設定します。
	 * @param remotePathInfo リモートパス情報
	 */
    public void setRemotePathInfo(List<SJctrRemoteReplicationTargetPathInfo> remotePathInfo){
		// Only stores the reference, which later serves as basic data under the
		// SJctrRemoteReplicationTargetPathInfo class key.
		this.remotePathInfo = remotePathInfo;
	}
}
