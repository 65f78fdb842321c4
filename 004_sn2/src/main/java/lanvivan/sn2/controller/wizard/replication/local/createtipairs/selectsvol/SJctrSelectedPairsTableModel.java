/*
 * Defines the columns of the table of chosen PVOL and SVOL pairs on the shared create-TI-pair base
 * table, with every leaf column taken from the CreateTIPairInfo family. The layout is a PVOL group
 * of ten nested columns, then two plain columns for snapshot group and snapshot data sequence
 * number. These are followed by an SVOL group of ten nested columns that mirror the PVOL ones,
 * then pool name and pool encryption. Both constructors end in the base constructor with the
 * paging choice, and unlike the other two models this one makes no unit-select notification call.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolHostGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevAttributeColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLunIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolPortNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolT10PiColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolEncryptionColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSSDataSeqNoColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolClprColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolHostGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevAttributeColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevCapacityColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLunIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolPortNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolT10PiColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromCreateTIPairInfo;

/**
 * ペアが格納されたテーブル用モデル.
 * <ul>
 * カラム
 * <li>PVOL LDEV ID
 * <li>PVOL LDEV 名
 * <li>PVOL PTNAME
 * <li>PVOL HG名
 * <li>PVOL iSCSIターゲット名
 * <li>PVOL LUN ID
 * <li>PVOL LDEV属性
 * <li>PVOL ボリューム容量
 * <li>PVOL CLPR
 * <li>PVOL T10PI
 * <li>スナップショットグループ
 * <li>スナップショットデータ番号
 * <li>SVOL LDEV ID
 * <li>SVOL LDEV 名
 * <li>SVOL PTNAME
 * <li>SVOL HG名
 * <li>SVOL iSCSIターゲット名
 * <li>SVOL LUN ID
 * <li>SVOL LDEV属性
 * <li>SVOL ボリューム容量
 * <li>SVOL CLPR
 * <li>SVOL T10PI
 * <li>プール名
 * <li>プール VOL 暗号化
 * </ul>
 */
public class SJctrSelectedPairsTableModel extends SJctrCreateTIPairBaseTable {
    /**
     * ホストグループ
     */
    public static final String COM_COL_HG_NAME_ISCSI_TARGET_ALIAS = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
    /**
     * iSCSIターゲット名
     */
    public static final String COM_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";

    /**
     * コンストラクタ
     */
    public SJctrSelectedPairsTableModel() {
	// Delegates with paging switched off; use the boolean constructor to enable it.
	this(false);
    }

    /**
     * コンストラクタ
     * @param paging ページング
     */
    public SJctrSelectedPairsTableModel(boolean paging) {
	// Only passes the paging choice up; setNotifyUnitSelect is never called here, so this model
	// keeps whatever setting the base class gives it.
	super(paging);
    }

    /**
     * カラムの列を初期化する。
     */
    @Override
    protected void initTable() {
	// The PVOL group is registered as one top-level column first, and then its ten sub-columns are
	// attached to the group rather than to the table.
	SJctrPrimaryColumn pvolColumn = new SJctrPrimaryColumn(
		"COM_COL_PVOL");
	addColumn(pvolColumn);
	pvolColumn.addColumn(new SJctrPVolLdevIDColumnFromCreateTIPairInfo(
		"COM_COL_PVOL_LDEVID"));
	pvolColumn
		.addColumn(new SJctrPVolLdevNameColumnFromCreateTIPairInfo(
			"COM_COL_PVOL_LDEVNAME"));
	pvolColumn.addColumn(new SJctrPVolPortNameColumnFromCreateTIPairInfo(
		"COM_COL_PVOL_PTNAME"));
	// The host group and iSCSI target constants, and the LDEV attribute literal below, are passed
	// to both the PVOL and the SVOL group. All the other sub-columns have PVOL- or SVOL-specific
	// keys, so only these three keys repeat within the model.
	pvolColumn
		.addColumn(new SJctrPVolHostGroupNameColumnFromCreateTIPairInfo(
			COM_COL_HG_NAME_ISCSI_TARGET_ALIAS));
	pvolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo(
		COM_COL_ISCSI_TARGET_NAME));
	pvolColumn.addColumn(new SJctrPVolLunIDColumnFromCreateTIPairInfo(
		"COM_COL_PVOL_LUN_ID"));
	pvolColumn
		.addColumn(new SJctrPVolLdevAttributeColumnFromCreateTIPairInfo(
			"COM_COL_LDEVATTR"));
	pvolColumn
		.addColumn(new SJctrPVolLdevCapacityColumnFromCreateTIPairInfo(
			"COM_COL_PVOL_LDEVCAP"));
	pvolColumn.addColumn(new SJctrPVolClprColumnFromCreateTIPairInfo(
		"COM_COL_PVOL_CLPR"));
	pvolColumn.addColumn(new SJctrPVolT10PiColumnFromCreateTIPairInfo(
		"COM_COL_PVOL_T10PI"));
	// These two plain columns sit between the groups, so the top-level order is PVOL group,
	// snapshot group, sequence number, SVOL group, pool name, pool encryption.
	addColumn(new SJctrSnapshotGroupNameColumnFromCreateTIPairInfo(
		"COM_COL_SNAPSHOT_SET"));
	addColumn(new SJctrSSDataSeqNoColumnFromCreateTIPairInfo(
		"COM_COL_SSDATA_SEQNO"));

	// The SVOL group follows the same pattern as the PVOL group: register it, then add ten
	// sub-columns in the same field order, so the two groups line up column for column; changing
	// one group's order without the other breaks that match.
	SJctrSecondaryColumn svolColumn = new SJctrSecondaryColumn(
		"COM_COL_SVOL");
	addColumn(svolColumn);
	svolColumn.addColumn(new SJctrSVolLdevIDColumnFromCreateTIPairInfo(
		"COM_COL_SVOL_LDEVID"));
	svolColumn
		.addColumn(new SJctrSVolLdevNameColumnFromCreateTIPairInfo(
			"COM_COL_SVOL_LDEVNAME"));
	svolColumn.addColumn(new SJctrSVolPortNameColumnFromCreateTIPairInfo(
		"COM_COL_SVOL_PTNAME"));
	svolColumn
		.addColumn(new SJctrSVolHostGroupNameColumnFromCreateTIPairInfo(
			COM_COL_HG_NAME_ISCSI_TARGET_ALIAS));
	svolColumn.addColumn(new SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo(
		COM_COL_ISCSI_TARGET_NAME));
	svolColumn.addColumn(new SJctrSVolLunIDColumnFromCreateTIPairInfo(
		"COM_COL_SVOL_LUN_ID"));
	svolColumn
		.addColumn(new SJctrSVolLdevAttributeColumnFromCreateTIPairInfo(
			"COM_COL_LDEVATTR"));
	svolColumn
		.addColumn(new SJctrSVolLdevCapacityColumnFromCreateTIPairInfo(
			"COM_COL_SVOL_LDEVCAP"));
	svolColumn.addColumn(new SJctrSVolClprColumnFromCreateTIPairInfo(
		"COM_COL_SVOL_CLPR"));
	svolColumn.addColumn(new SJctrSVolT10PiColumnFromCreateTIPairInfo(
		"COM_COL_SVOL_T10PI"));

	// Pool columns come last; the pool encryption key here is an inline literal holding the same
	// value as the public COM_COL_POOLENCRYPTION constant of the selected-PVOL model.
	addColumn(new SJctrPoolNameColumnFromCreateTIPairInfo(
		"COM_COL_QS_POOLNAME"));
	addColumn(new SJctrPoolEncryptionColumnFromCreateTIPairInfo(
		"COM_COL_POOLENCRYPTION"));
    }

    @Override
    protected void makeCapacityUnitInfo() {
	// Capacity flag on; of the three volume-kind flags only the open-volume flag is set, matching
	// the selected-PVOL and available-SVOL models.
	setCapacityFlg(true);

	setMainframeVolumeFlg(false);
	setOpenVolumeFlg(true);
	setDpVolumeFlg(false);
    }
}
