/*
 * Defines the table of P-VOL candidates in the TI pair creation wizard. The constructor turns off
 * unit-select notification, initTable registers one column object per displayed field, and
 * makeCapacityUnitInfo sets the flags for the capacity display format. Each column is created from
 * a resource key string, and most of the column classes take their value from a port LUN detail.
 * The columns describing a primary volume are grouped under one SJctrPrimaryColumn parent instead
 * of being added to the table directly.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrClprColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrEncryptionColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrHostGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrIscsiTargetNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevAttributeColumnFromPortLunDetail;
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
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPortNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrProvisioningTypeColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSSDataNumColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrT10PiColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrTIPVolPoolNameColumnFromPortLunDetail;

/**
 * Available PVOLのテーブルモデル
 * @see SJctrCreateTIPairBaseTable
 */
public class SJctrAvailablePVOLTableModel
extends SJctrCreateTIPairBaseTable {
	/** PTNAME */
	public static final String COM_COL_PTNAME =
		"COM_COL_PTNAME";
	/** HG_NAME_ISCSI_TARGET_ALIAS */
	public static final String COM_COL_HGNAME =
		"COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
	/** ISCSI_TARGET_NAME */
	public static final String COM_COL_ISCSI_TARGET_NAME =
		"COM_COL_ISCSI_TARGET_NAME";
	/** LUN_ID */
	public static final String COM_COL_LUN_ID =
			"COM_COL_LUN_ID";
	/** Encryption */
	public static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";
	/** Number of SS Data */
	public static final String COM_COL_NUM_OF_SS_DATA =
		"COM_COL_NUM_OF_SS_DATA";

	/**
	 * デフォルトコンストラクタ
	 */
	public SJctrAvailablePVOLTableModel() {
		super();
		// This runs after super(), so it replaces whatever notify-unit-select value the parent
		// constructor left in place.
		setNotifyUnitSelect(false);
	}

	/**
	 * テーブルに表示するコントローラを生成します。
	 */
	protected void initTable() {
		addColumn(
				new SJctrLdevIDColumnFromPortLunDetail(
						"COM_COL_LC_LDEVID"));
		addColumn(
				new SJctrLdevNameColumnFromPortLunDetail(
						"COM_COL_LC_LDEVNAME"));
		addColumn(
				new SJctrPortNameColumnFromPortLunDetail(
						COM_COL_PTNAME));
		// COM_COL_HGNAME holds the key string COM_COL_HG_NAME_ISCSI_TARGET_ALIAS. The same key is
		// reused for the host group sub-column in the P-VOL group below, and
		// COM_COL_ISCSI_TARGET_NAME is shared between the two places in the same way.
		addColumn(
				new SJctrHostGroupNameColumnFromPortLunDetail(
						COM_COL_HGNAME));
		addColumn(
				new SJctrIscsiTargetNameColumnFromPortLunDetail(
						COM_COL_ISCSI_TARGET_NAME));
		addColumn(new SJctrLunIDColumnFromPortLunDetail(COM_COL_LUN_ID));
		addColumn(
				new SJctrProvisioningTypeColumnFromPortLunDetail(
						"COM_COL_VOLTYPE"));
		addColumn(
				new SJctrLdevAttributeColumnFromPortLunDetail(
						"COM_COL_LDEVATTR"));

		addColumn(
				new SJctrLdevCapacityColumnFromPortLunDetail(
						"COM_COL_LDEVCAP"));
		addColumn(
				new SJctrClprColumnFromPortLunDetail("COM_COL_CLPR"));
		addColumn(
				new SJctrEncryptionColumnFromPortLunDetail(COM_COL_ENCRYPTION));
		addColumn(
				new SJctrT10PiColumnFromPortLunDetail("COM_COL_T10PI"));
		addColumn(
				new SJctrSSDataNumColumnFromPortLunDetail(COM_COL_NUM_OF_SS_DATA));
		// The primary column acts as a parent. It is added to the table first, and then the eight
		// P-VOL sub-columns are attached through its own addColumn, so they sit under it rather
		// than beside the top-level columns.
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		addColumn(pVolColumn);
		pVolColumn.addColumn(
				new SJctrPVolLdevIDColumnFromPortLunDetail(
						"COM_COL_PVOL_LDEVID"));
		pVolColumn.addColumn(
				new SJctrPVolLdevNameColumnFrouPortLunDetail(
						"COM_COL_PVOL_LDEVNAME"));
		pVolColumn.addColumn(
				new SJctrPVolPortNameColumnFromPortLunDetail(
						"COM_COL_PVOL_PTNAME"));
		pVolColumn.addColumn(
				new SJctrPVolHostGroupNameColumnFromPortLunDetail(
						COM_COL_HGNAME));
		pVolColumn.addColumn(
				new SJctrPVolIscsiTargetNameColumnFromPortLunDetail(
						COM_COL_ISCSI_TARGET_NAME));
		pVolColumn.addColumn(
				new SJctrPVolLunIDColumnFromPortLunDetail(
						"COM_COL_PVOL_LUN_ID"));
		pVolColumn.addColumn(
				new SJctrPVolLdevCapacityColumnFromPortLunDetail(
						"COM_COL_PVOL_LDEVCAP"));
		pVolColumn.addColumn(
				new SJctrPVolClprColumnFromPortLunDetail(
						"COM_COL_PVOL_CLPR"));
		// Pool name and MU are registered after the P-VOL group, as top-level columns on the table
		// itself.
		addColumn(
				new SJctrTIPVolPoolNameColumnFromPortLunDetail(
						"COM_COL_QS_POOLNAME"));
		addColumn(
				new SJctrMirrorUnitColumnFromPortLunDetail(
						"COM_COL_MU"));
	}


	/**
	 * コラム作成時に容量の表示形式を指定します。
	 */
	protected void makeCapacityUnitInfo() {
		// The capacity flag is on. Of the three volume-kind flags, only the open-volume flag is
		// on; the mainframe and DP volume flags are off.
		setCapacityFlg(true);
		setMainframeVolumeFlg(false);
		setOpenVolumeFlg(true);
		setDpVolumeFlg(false);
	}
}
