/*
 * Defines the table model that lists the volumes chosen in the HA pair creation wizard, one
 * SJctrCreateHaPairVolInfo per row. The constructor switches paging off. initTable lays out a
 * two-level header: a local storage group, a remote storage group, and several ungrouped
 * pair-setting columns. makeCapacityUnitInfo fixes the capacity-related flags for open volumes.
 * Column keys are plain strings, so the key named as primary column must stay identical to the key
 * of the column it refers to.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.controller.com.column.replication.SJctrAluaModeColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromReplicaHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrEncryptionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrInitialCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalT10PiColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalTgNameColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageMachineColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;

/**
 * 
 * HAペア作成ウィザードで選択されたデータを持つ、テーブルモデルクラスです。
 * 
 *
 */
public class SJctrCreateHaPairsSelectedTableModel extends SJctrRcPairTableDataModelBase {

	/**
	 * Runs the base constructor first and only then passes false to setPaging, so the paging value
	 * set here is the one left after construction.
	 */
	public SJctrCreateHaPairsSelectedTableModel() {
		super();
		setPaging(false);
	}

	/**
	 * Builds the column tree in the order columns are added. The local group column is registered
	 * with the table and its child columns are then attached to it, and the remote group is built
	 * the same way. Each column gets a string key that other calls, such as setPrimaryColumn at
	 * the end, find by exact match.
	 */
	@Override
	protected void initTable() {
		
		// ローカルストレージシステム
		SJctrLocalStorageSysColumn local = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
		this.addColumn(local);
		
		local.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));
		local.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		local.addColumn(new SJctrLocalPortNameColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_PTNAME"));
		local.addColumn(new SJctrLocalHgNameColumnFromCreateHaPairVolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		local.addColumn(new SJctrLocalTgNameColumnFromCreateHaPairVolInfo("COM_COL_ISCSI_TARGET_NAME"));
		local.addColumn(new SJctrLocalLunIdColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_LUN_ID"));

		local.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR"));
		local.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		
		local.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_CLPR"));
		
		// ENCRYPTION
		local.addColumn(new SJctrEncryptionColumnFromHaPairVolInfo("COM_COL_ENCRYPTION"));
		
		// ALUAモード
		local.addColumn(new SJctrAluaModeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ALUA_MODE"));
		
		// T10_PI
		local.addColumn(new SJctrLocalT10PiColumnFromHaPairVolInfo("COM_COL_LOCAL_T10PI"));

		// リモートストレージシステム
		SJctrRemoteStorageSysColumn remote = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
		this.addColumn(remote);
		remote.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		remote.addColumn(new SJctrRemotePortNameColumnFromHaPairVolInfo("COM_COL_REMOTE_PTNAME"));
		remote.addColumn(new SJctrRemoteHgIdColumnFromHaPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID"));
		remote.addColumn(new SJctrRemoteLunIdColumnFromHaPairVolInfo("COM_COL_REMOTE_LUN_ID"));
		// These columns go straight onto the table rather than under the remote group, so they sit
		// at the top level of the column tree next to the two group columns.
		this.addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));
		this.addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));
		this.addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID"));
		this.addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTGID"));
		this.addColumn(new SJctrInitialCopyTypeColumnFromHaPairVolInfo("COM_COL_INIT_CPY_TYPE"));
		this.addColumn(new SJctrCopyPaceColumnFromReplicaHaPairVolInfo("COM_COL_RC_COPYPACE"));
		this.addColumn(new SJctrVirtualStorageMachineColumnFromHaPairVolInfo("COM_COL_VIRTUAL_MODEL_SERIAL"));
		
		// The primary column key equals the key given to the local LDEV ID child column, and the
		// primary class is the row type this model holds. If either key string is changed alone,
		// the primary column no longer names an existing column.
		this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		this.setPrimaryClass(SJctrCreateHaPairVolInfo.class);
	}
	
	/**
	 * Sets capacity on, DP volume off, open volume on and mainframe volume off. The LUN-based
	 * available model uses the same combination, while the LDEV-based one swaps the open and
	 * mainframe flags.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		setCapacityFlg(true);
		setDpVolumeFlg(false);
 		setOpenVolumeFlg(true);
		setMainframeVolumeFlg(false);
	}
}
