/*
 * Defines the column layout of the table that lists candidate volumes for HA pair creation. Each
 * row is keyed by SJctrPortLunTableKey, and every column reads its value from that port and LUN
 * key. Path columns come first: port, host group name or iSCSI target alias, iSCSI target name and
 * LUN. Volume columns follow: LDEV ID and name, volume type, attribute, capacity, CLPR,
 * encryption, ALUA mode, T10 PI and virtual storage machine. The LDEV ID column is marked as
 * primary, and the column visibility step is overridden so that it does nothing.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrClprColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageMachineColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/**
 * <p>
 * すべてのボリュームパネルで表示するテーブルのデータモデルです。
 * </p>
 * 
 * 
 */
public class SJctrCreateHaPairsAvailableTableModel extends SJctrCreatePairsAvailableTableModelLun {

	/**
	 * <p>
	 * 全てのカラムを準備します。
	 * </p>
	 */
	@Override
	protected void initTable(){
		// - パス情報をカラムに追加する
		addColumn(new SJctrPortNameColumnFromPortLunTableKey("COM_COL_LOCAL_PTNAME"));
		// The host group column is added first and then fetched back by the same key at 311, so
		// the two keys must match or the cast and setPartsId call will fail.
		addColumn(new SJctrHGNameColumnFromPortLunTableKey("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		SJctrHGNameColumnFromPortLunTableKey hgNameColumn = (SJctrHGNameColumnFromPortLunTableKey) getColumnInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		// The parts ID is set on this column only; the other columns keep whatever their
		// constructors give them.
		hgNameColumn.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
		addColumn(new SJctrIscsiTargetNameColumnFromPortLunTableKey("COM_COL_ISCSI_TARGET_NAME"));
		addColumn(new SJctrLunIdColumnFromPortLunTableKey("COM_COL_LOCAL_LUN_ID"));


		// - ボリューム情報をカラムに追加する
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey("COM_COL_LDEVNAME"));
		addColumn(new SJctrVolumeTypeFromPortLunInfoTableKey("COM_COL_VOLTYPE"));
		addColumn(new SJctrAttributeColumnFromPortLunTableKey("COM_COL_LOCAL_ATTR"));
		addColumn(new SJctrCapacityColumnFromPortLunTableKey("COM_COL_CAP"));
		addColumn(new SJctrClprColumnFromPortLunTableKey("COM_COL_CLPR"));
		// 暗号化・ALUAモード
		addColumn(new SJctrEncryptionColumnFromPortLunTableKey("COM_COL_ENCRYPTION"));
		addColumn(new SJctrALUAModeColumnFromPortLunTableKey("COM_COL_LOCAL_ALUA_MODE"));
		// T10PI
		addColumn(new SJctrT10PiColumnFromPortLunTableKey("COM_COL_T10PI"));
		// 仮想ストレージマシン
		addColumn(new SJctrVirtualStorageMachineColumnFromPortLunTableKey("COM_COL_VIRTUAL_MODEL_SERIAL"));
		
		// The primary column key must name a column added above, and COM_COL_LDEVID is added at
		// 318; the primary class matches the key type that every column here reads from.
		setPrimaryColumn("COM_COL_LDEVID");
		setPrimaryClass(SJctrPortLunTableKey.class);
	}
	
	/**
	 * <p>
	 * カラムの表示設定は行いません。
	 * </p>
	 */
	@Override
	protected void setVisibleColumn(){
	}
}
