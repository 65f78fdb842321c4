/*
 * Defines the column layout of the table showing the HA pairs chosen in the wizard, with each row
 * keyed by SJctrCreateHaPairVolInfo. Local volume columns are nested under one local storage
 * parent column, and remote columns are nested under a remote parent column. After these two
 * groups come flat columns for path group, mirror ID, quorum disk, CTG ID, initial copy type, copy
 * pace and virtual storage machine. Several child keys, such as COM_COL_LOCAL_PTNAME and
 * COM_COL_LOCAL_LUN_ID, are the same as those used in the available-volume table, while others,
 * such as COM_COL_LOCAL_LDEVCAP and COM_COL_LOCAL_T10PI, differ.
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
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;

/**
 * <p>
 * 選択したペアパネルで表示するテーブルのデータモデルです。
 * </p>
 * 
 * 
 */
public class SJctrCreateHaPairsSelectedPairsTableModel extends SJctrCreateHaPairsSelectedTableModel {

	/**
	 * <p>
	 * 全てのカラムを準備します。
	 * </p>
	 */
	@Override
	protected void initTable(){
		// - ローカル情報をカラムに追加する
		SJctrLocalStorageSysColumn local = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
		// The local parent column is added to the table, and its children are attached to it
		// directly after; the children are not added to the table itself.
		addColumn(local);

		local.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));
		local.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		local.addColumn(new SJctrLocalPortNameColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_PTNAME"));
		// Port, host group or target alias, and target name use the CreateHaPairVolInfo column
		// variants, which differ from the plain HaPairVolInfo variants used for the LDEV ID, name,
		// capacity and CLPR columns.
		local.addColumn(new SJctrLocalHgNameColumnFromCreateHaPairVolInfo	("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		local.addColumn(new SJctrLocalTgNameColumnFromCreateHaPairVolInfo	("COM_COL_ISCSI_TARGET_NAME"));
		local.addColumn(new SJctrLocalLunIdColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_LUN_ID"));
		local.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR"));
		local.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		local.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_CLPR"));
		// 暗号化有無フラグ、ALUAモード
		local.addColumn(new SJctrEncryptionColumnFromHaPairVolInfo("COM_COL_ENCRYPTION"));
		local.addColumn(new SJctrAluaModeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ALUA_MODE"));
		// T10PI
		local.addColumn(new SJctrLocalT10PiColumnFromHaPairVolInfo("COM_COL_LOCAL_T10PI"));

		// - リモート情報をカラムに追加する
		SJctrRemoteStorageSysColumn remote = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
		// The remote group carries only model and serial, port, host group or iSCSI target ID, and
		// LUN, so remote LDEV, capacity and other volume details have no columns in this table.
		addColumn(remote);
		
		// リモートストレージシステムのストレージ情報
		remote.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		
		remote.addColumn(new SJctrRemotePortNameColumnFromHaPairVolInfo("COM_COL_REMOTE_PTNAME"));
		// Unlike the local side, which shows the host group name and the iSCSI target name, the
		// remote side shows a single host group or iSCSI target ID column.
		remote.addColumn(new SJctrRemoteHgIdColumnFromHaPairVolInfo		("COM_COL_HG_ID_ISCSI_TARGET_ID"));
		remote.addColumn(new SJctrRemoteLunIdColumnFromHaPairVolInfo("COM_COL_REMOTE_LUN_ID"));

		// - パス情報をカラムに追加する
		addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));

		// - ミラー情報をカラムに追加する
		addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));

		// - クォーラムディスク情報をカラムに追加する
		addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID"));
		
		// - CTGID情報をカラムに追加する
		addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTGID"));

		// - コピータイプ情報をカラムに追加する
		addColumn(new SJctrInitialCopyTypeColumnFromHaPairVolInfo("COM_COL_INIT_CPY_TYPE"));
		
		// - コピーペース情報をカラムに追加する
		addColumn(new SJctrCopyPaceColumnFromReplicaHaPairVolInfo("COM_COL_RC_COPYPACE"));
		
		// 仮想ストレージマシン
		addColumn(new SJctrVirtualStorageMachineColumnFromHaPairVolInfo("COM_COL_VIRTUAL_MODEL_SERIAL"));

		// The primary column key names a child of the local group rather than a top-level column;
		// it must stay equal to the key used at 395.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		// The primary class is the row type read by every column of this table, in place of the
		// port and LUN key used by the available-volume table.
		setPrimaryClass(SJctrCreateHaPairVolInfo.class);
	}

}
