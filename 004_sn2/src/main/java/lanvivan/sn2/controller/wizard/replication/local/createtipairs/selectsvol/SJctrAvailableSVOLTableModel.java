/*
 * Defines the columns of the table listing SVOL candidates on the shared create-TI-pair base
 * table, with every leaf column taken from the PortLunDetail family. Twelve plain columns come
 * first, from LDEV ID to snapshot date. They are followed by one grouped PVOL column holding eight
 * nested columns, then pool name and mirror unit. The constructor relies on the base class's
 * no-argument constructor and then disables unit-select notification. makeCapacityUnitInfo sets
 * the same capacity and volume-kind flags as the other two models.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrClprColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrHostGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrIscsiTargetNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevCapacityColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLunIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrMirrorUnitColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolHostGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolIscsiTargetNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFrouPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLunIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolPortNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPortNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrT10PiColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrTIPairStatusColumnFromPortLunDetail;

/**
 * 選択可能なSVOL一覧テーブルの模型クラス.
 * <ul>
 * カラム
 * <li>LDEV ID
 * <li>LDEV 名
 * <li>PTNAME
 * <li>ホストグループ名(iSCSI ターゲットエイリアス)
 * <li>iSCSI ターゲット名
 * <li>LUN ID
 * <li>ボリューム容量
 * <li>CLPR ID 
 * <li>T10PI
 * <li>スナップショットグループ
 * <li>TI ペア ステータス
 * <li>スナップショット日時
 * <li>PVOL情報
 * <li>プール名
 * <li>ミラー ID
 * </ul>
 */
public class SJctrAvailableSVOLTableModel extends SJctrCreateTIPairBaseTable {
    /**
     * ポート
     */
    public static final String COM_COL_PTNAME = "COM_COL_PTNAME";
    /**
     * ホストグループ
     */
    public static final String COM_COL_HGNAME = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
    /**
     * iSCSI ターゲット名
     */
    public static final String COM_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";
    /**
     * LUN ID
     */
    public static final String COM_COL_LUN_ID = "COM_COL_LUN_ID";

    /**
     * コンストラクタ
     */
    public SJctrAvailableSVOLTableModel() {
	// There is no paging variant here; Java inserts an implicit super() call, so paging is
	// whatever the base class's no-argument constructor sets, and only unit-select notification is
	// changed explicitly.
	setNotifyUnitSelect(false);
    }

    /**
     * カラムの列を初期化する.
     */
    @Override
    protected void initTable() {
	// Columns are registered in call order; the twelve plain columns from LDEV ID to snapshot date
	// come before the PVOL group, so moving a call changes the positions of all later columns.
	addColumn(new SJctrLdevIDColumnFromPortLunDetail("COM_COL_LC_LDEVID"));
	addColumn(new SJctrLdevNameColumnFromPortLunDetail("COM_COL_LC_LDEVNAME"));
	addColumn(new SJctrPortNameColumnFromPortLunDetail(COM_COL_PTNAME));
	addColumn(new SJctrHostGroupNameColumnFromPortLunDetail(COM_COL_HGNAME));
	addColumn(new SJctrIscsiTargetNameColumnFromPortLunDetail(COM_COL_ISCSI_TARGET_NAME));
	addColumn(new SJctrLunIDColumnFromPortLunDetail(COM_COL_LUN_ID));
	addColumn(new SJctrLdevCapacityColumnFromPortLunDetail("COM_COL_LDEVCAP"));
	addColumn(new SJctrClprColumnFromPortLunDetail("COM_COL_CLPR"));
	addColumn(new SJctrT10PiColumnFromPortLunDetail("COM_COL_T10PI"));
	addColumn(new SJctrSnapshotGroupNameColumnFromPortLunDetail("COM_COL_SNAPSHOT_SET"));
	addColumn(new SJctrTIPairStatusColumnFromPortLunDetail("COM_COL_STATUS"));
	addColumn(new SJctrSnapshotDateColumnFromPortLunDetail(
		"COM_COL_QS_DATE"));
	// The PVOL group is itself a single top-level column; it is added to the table first and then
	// filled.
	SJctrPrimaryColumn pvolColumn = new SJctrPrimaryColumn(
		"COM_COL_PVOL");
	addColumn(pvolColumn);
	// These eight sub-columns are added to the group object, not to the table, so they belong
	// under the PVOL group rather than at the table's top level.
	pvolColumn.addColumn(new SJctrPVolLdevIDColumnFromPortLunDetail(
		"COM_COL_PVOL_LDEVID"));
	pvolColumn	.addColumn(new SJctrPVolLdevNameColumnFrouPortLunDetail(
		"COM_COL_PVOL_LDEVNAME"));
	pvolColumn.addColumn(new SJctrPVolPortNameColumnFromPortLunDetail(
		"COM_COL_PVOL_PTNAME"));
	// The host group key and the iSCSI target key below are the same constants used by the
	// top-level SVOL columns, so each of these two keys occurs twice in this model, once at top
	// level and once inside the group.
	pvolColumn.addColumn(new SJctrPVolHostGroupNameColumnFromPortLunDetail(
		COM_COL_HGNAME));
	pvolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromPortLunDetail(
		COM_COL_ISCSI_TARGET_NAME));
	pvolColumn.addColumn(new SJctrPVolLunIDColumnFromPortLunDetail(
		"COM_COL_PVOL_LUN_ID"));
	pvolColumn.addColumn(
		new SJctrPVolLdevCapacityColumnFromPortLunDetail(
			"COM_COL_PVOL_LDEVCAP"));
	pvolColumn.addColumn(new SJctrPVolClprColumnFromPortLunDetail(
		"COM_COL_PVOL_CLPR"));
	// Pool name and mirror unit are added after the group, so in registration order they follow
	// all eight PVOL sub-columns.
	addColumn(new SJctrPoolNameColumnFromPortLunDetail("COM_COL_QS_POOLNAME"));
	addColumn(new SJctrMirrorUnitColumnFromPortLunDetail("COM_COL_MU"));
    }

    @Override
    protected void makeCapacityUnitInfo() {
	// Same settings as the other two models: the capacity flag is on, mainframe and DP volume
	// flags are off, and the open-volume flag is on.
	setCapacityFlg(true);

	setMainframeVolumeFlg(false);
	setOpenVolumeFlg(true);
	setDpVolumeFlg(false);
    }

}
