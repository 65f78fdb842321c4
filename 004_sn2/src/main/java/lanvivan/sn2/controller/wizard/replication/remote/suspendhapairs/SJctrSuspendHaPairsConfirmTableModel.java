/*
 * Defines the columns of the table that lists HA pairs on the suspend-pairs confirmation step,
 * where each row is one SJmoHAPairVolInfo. initTable registers columns in order. Local-volume
 * details sit as child columns under a local storage system parent, and remote model/serial and
 * LDEV ID sit under a remote storage system parent. Copy type, status, path group, mirror, quorum
 * disk and CTG columns are added at the top level. It then names the local LDEV ID child column as
 * the primary column and fixes the row class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhapairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalIoModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * Inherits the table machinery from SJctrHaPairTableDataModelBase and overrides only initTable to
 * supply this step's columns.
 */
public class SJctrSuspendHaPairsConfirmTableModel extends
		SJctrHaPairTableDataModelBase {

	@Override
	protected void initTable() {
		
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// Fetches the parent column just added, using the same key, so that child columns can be
		// attached to it; the key here must match the one passed to the constructor above.
		SJctrLocalStorageSysColumn localColumn = (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
		localColumn.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));
		localColumn.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		localColumn.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		localColumn.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR"));
		localColumn.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		localColumn.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR"));
		localColumn.addColumn(new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE"));
		
		addColumn(new SJctrCopyTypeColumnFromHaPairVolInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS"));
		
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// Same pattern as the local group: the key must match the one used when the remote parent
		// was added.
		SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
		remoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		
		addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));
		addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));
		addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID"));
		addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID"));

		// The primary column is a child of the local group, not a top-level column, so this key
		// must stay in step with the child registered above.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");

		// Rows of this table are expected to be SJmoHAPairVolInfo objects, the type the column
		// classes read from.
		setPrimaryClass(SJmoHAPairVolInfo.class);
	}
	
}
