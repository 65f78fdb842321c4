/*
 * Defines the columns of the split-pairs confirmation table, whose rows are
 * SJmoLocalReplicationPairVolInfo records identified by the S-VOL LDEV ID column. initTable adds a
 * P-VOL parent column with its LDEV detail children, then the copy type, snapshot group, pair
 * status, split type and copy pace columns. After these come an S-VOL parent with matching
 * children and finally the pool name and mirror unit columns. The emulation-type child under each
 * parent is added only when SJctrDataController.isHM() returns false. The split type is held apart
 * from the rows so the data controller can pass the confirmed value into the model.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.SJctrSVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSplitTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSplitPairsConfirmTableModel extends SJctrPairTableModelBase{

	//============================================================
	// FIELD

	private short splittype =-1;

	//============================================================
	// METHOD

    @Override
    protected void initTable()
    {

		// Both parent variables are later assigned by looking up the just-added column by its ID,
		// and the casts require the columns registered under "COM_COL_PVOL" and "COM_COL_SVOL" to
		// be the primary and secondary column types.
		SJctrPrimaryColumn parentPrimaryCol = null;
		SJctrSecondaryColumn parentSecondaryCol = null;

		///////////////////////////////////////////////////////////
		// 基本コラム(プライマリ)
		// 親コラム
		addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
		// 親コラムの取得
		parentPrimaryCol = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
		// 子コラム
		parentPrimaryCol.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
		parentPrimaryCol.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));
		// The attribute child is added with the ID "COM_COL_ATTR" under both the P-VOL and the
		// S-VOL parent.
		parentPrimaryCol.addColumn(new SJctrPVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
		//HMの場合表示しない
		if(!SJctrDataController.isHM()){
			// When isHM() is true this child is left out, leaving the P-VOL group with five
			// children instead of six.
			parentPrimaryCol.addColumn(new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE"));
		}
		parentPrimaryCol.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));
		parentPrimaryCol.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));


		///////////////////////////////////////////////////////////
		// コピー種別
		addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
		// スナップショットグループ
		addColumn(new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));

		///////////////////////////////////////////////////////////
		// ペア状態
		addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));
		///////////////////////////////////////////////////////////
		// 分割種別
		addColumn(new SJctrSplitTypeColumnFromPairVolInfo("COM_COL_SPLITTYPE"));

		///////////////////////////////////////////////////////////
		// 転送速度
		addColumn(new SJctrCopyPaceColumnFromPairVolInfo("COM_COL_COPYPACE"));
		///////////////////////////////////////////////////////////
		// 基本コラム(セカンダリ)
		// 親コラム
		addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
		// 親コラムの取得
		parentSecondaryCol = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");
		// 子コラム
		parentSecondaryCol.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
		parentSecondaryCol.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
		parentSecondaryCol.addColumn(new SJctrSVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
		//HMの場合表示しない

		if(!SJctrDataController.isHM()){
			// The S-VOL group likewise drops its emulation type child when isHM() is true, so both
			// groups keep the same set of children.
			parentSecondaryCol.addColumn(new SJctrNoSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE"));
		}
		parentSecondaryCol.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));
		// This is the last S-VOL child; the pool name and mirror unit columns that follow sit at
		// the top level after the S-VOL group.
		parentSecondaryCol.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));

		///////////////////////////////////////////////////////////
		// プール名
		addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));
		///////////////////////////////////////////////////////////
		// ミラーユニット番号
		addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));

		// 各ペア毎のユニークをとれるコラムのIDをセットする
		setPrimaryColumn("COM_COL_SVOL_LDEVID");

		// 提供クラスを決める
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

	public short getSplittype() {
		return splittype;
	}

	/**
	 * Called by SJctrSplitPairsConfirmDC with the split type from the confirmation data in both
	 * checkConstructData and getConfirmWithStatus; the field holds -1 until then.
	 */
	public void setSplittype(short splittype) {
		this.splittype = splittype;
	}


}
