/*
 * Defines the column layout of a table model built on the shared create-TI-pair base table. All
 * fifteen of its columns come from the CreateSnapshotDataInfo family of column classes. The
 * no-argument constructor delegates with paging off, and both constructors end by turning off
 * unit-select notification. initTable registers the columns in a fixed order, and
 * makeCapacityUnitInfo sets the capacity and volume-kind flags.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrEncryptionColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrHostGroupNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevAttributeColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevCapacityColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevIDColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLunIDColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolEncryptionColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPortNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSSDataNumColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrT10PiColumnFromCreateSnapshotDataInfo;

/**
 * PVOL情報が格納されたテーブル用模型
 */
public class SJctrSelectedPVOLTableModel extends SJctrCreateTIPairBaseTable {
    /**
     * Only these seven column keys are public constants; the other keys in initTable are inline
     * literals, so only these seven can be referenced by name from other classes.
     */
    public static final String COM_COL_PTNAME = "COM_COL_PTNAME";
    /**
     * The key string is not the constant's name, so code that compares keys must use the value
     * shown here, not the text COM_COL_HGNAME.
     */
    public static final String COM_COL_HGNAME = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
    public static final String COM_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";
    public static final String COM_COL_LUN_ID = "COM_COL_LUN_ID";
    public static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";
    public static final String COM_COL_POOLENCRYPTION = "COM_COL_POOLENCRYPTION";
    public static final String COM_COL_NUM_OF_SS_DATA = "COM_COL_NUM_OF_SS_DATA";

    /**
     * コンストラクタ
     */
    public SJctrSelectedPVOLTableModel() {
	// Delegates with paging switched off, so a caller that wants paging has to use the boolean
	// constructor instead.
	this(false);
    }

    /**
     * コンストラクタ
     * @param paging ページング
     */
    public SJctrSelectedPVOLTableModel(boolean paging) {
	super(paging);
	// The base constructor runs first with the paging choice; unit-select notification is then
	// disabled on every instance, whichever constructor was used.
	setNotifyUnitSelect(false);
    }

    /**
     * カラムを初期化する.
     */
    @Override
    protected void initTable() {
	// Columns are registered in call order, from LDEV ID down to pool encryption; inserting,
	// removing or moving an addColumn call changes the order of every column after it.
	addColumn(new SJctrLdevIDColumnFromCreateSnapshotDataInfo(
		"COM_COL_LC_LDEVID"));
	addColumn(new SJctrLdevNameColumnFromCreateSnapshotDataInfo(
		"COM_COL_LC_LDEVNAME"));
	addColumn(new SJctrPortNameColumnFromCreateSnapshotDataInfo(
		COM_COL_PTNAME));
	addColumn(new SJctrHostGroupNameColumnFromCreateSnapshotDataInfo(
		COM_COL_HGNAME));
	addColumn(new SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo(
		COM_COL_ISCSI_TARGET_NAME));
	addColumn(new SJctrLunIDColumnFromCreateSnapshotDataInfo(
		COM_COL_LUN_ID));
	addColumn(new SJctrLdevAttributeColumnFromCreateSnapshotDataInfo(
		"COM_COL_LDEVATTR"));
	addColumn(new SJctrLdevCapacityColumnFromCreateSnapshotDataInfo(
		"COM_COL_LDEVCAP"));
	addColumn(new SJctrEncryptionColumnFromCreateSnapshotDataInfo(
		COM_COL_ENCRYPTION));
	addColumn(new SJctrT10PiColumnFromCreateSnapshotDataInfo(
		"COM_COL_T10PI"));
	addColumn(new SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo(
		"COM_COL_SNAPSHOT_SET"));
	addColumn(new SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo(
		"COM_COL_NEW_SS_SET"));
	// The snapshot-data count column uses its public constant, while the two snapshot group
	// columns above it pass literal keys.
	addColumn(new SJctrSSDataNumColumnFromCreateSnapshotDataInfo(
		COM_COL_NUM_OF_SS_DATA));
	addColumn(new SJctrPoolNameColumnFromCreateSnapshotDataInfo(
		"COM_COL_POOLID"));
	addColumn(new SJctrPoolEncryptionColumnFromCreateSnapshotDataInfo(
		COM_COL_POOLENCRYPTION));
    }

    @Override
    protected void makeCapacityUnitInfo() {
	// Capacity flag on, and of the three volume-kind flags only the open-volume flag is set; the
	// SVOL and pair table models use exactly the same four settings.
	setCapacityFlg(true);

	setMainframeVolumeFlg(false);
	setOpenVolumeFlg(true);
	setDpVolumeFlg(false);
    }
}
