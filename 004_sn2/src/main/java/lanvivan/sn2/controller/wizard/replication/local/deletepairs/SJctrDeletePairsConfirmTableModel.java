/*
 * Lays out the columns of the confirm table that lists the pairs being deleted; its row class is
 * SJmoLocalReplicationPairVolInfo. initTable adds two group columns, one for the primary and one
 * for the secondary volume. Each group holds LDEV ID, name, attribute, an optional emulation type,
 * capacity and CLPR sub-columns. The copy type, snapshot set, status, QS date, pool and MU columns
 * sit between and after the groups. The table is keyed by the secondary LDEV ID sub-column.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.SJctrSVolAttributeColumnFromPairVolInfo;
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
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ローカルレプリケーションペアを削除するウィザードの確認画面テーブルモデル
 */
public class SJctrDeletePairsConfirmTableModel extends SJctrPairTableModelBase {

	@Override
	protected void initTable() {
		SJctrPrimaryColumn parentPrimaryColumn = null;
		SJctrSecondaryColumn parentSecondaryColumn = null;

		//1. PVOL
		addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
		// The group is looked up again by the key it was added under, and sub-columns are attached
		// to the column that lookup returns; a key mismatch would give null at the next line.
		parentPrimaryColumn = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
		//1.1 PVOL_LDEVID
		parentPrimaryColumn.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
		//1.2 PVOL_NICKNAME
		parentPrimaryColumn.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));
		//1.3 P_VOL_ATTRIBUTE
		parentPrimaryColumn.addColumn(new SJctrPVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
		//1.10 P_VOL_EMULATION
		if (!SJctrDataController.isHM()) {
			parentPrimaryColumn.addColumn(new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE"));
		}
		//1.11 P_VOL_CAPACITY
		parentPrimaryColumn.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));
		//1.12 P_VOL_CLPR
		parentPrimaryColumn.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));

		//2. Copy_Type
		addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
		

		//3.Snapshot_set
		addColumn(new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));
		
		//4. Status
		addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));
			
		//5. QS_Date
		addColumn(new SJctrQsDateColumnFromPairVolInfo("COM_COL_QS_DATE"));

		//6. S_VOL
		addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
		// The secondary group follows the same lookup pattern. Its LDEV ID, emulation type,
		// capacity and CLPR sub-columns use the NoSVol column classes, while name and attribute
		// use the SVol classes.
		parentSecondaryColumn = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");
		//6.1 SVOL_LDEVID
		parentSecondaryColumn.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
		//6.2 SVOL_NICKNAME
		parentSecondaryColumn.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
		//6.3 S_VOL_ATTRIBUTE
		parentSecondaryColumn.addColumn(new SJctrSVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
		//6.10 S_VOL_EMULATION
		if (!SJctrDataController.isHM()) {
			parentSecondaryColumn.addColumn(new SJctrNoSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE"));
		}
		//6.11 S_VOL_CAPACITY
		parentSecondaryColumn.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));
		//6.12 S_VOL_CLPR
		parentSecondaryColumn.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));
		
		//7. Pool
		addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));

		//8.MU
		addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));
		
		//テーブルの主キーのカラム指定.
		setPrimaryColumn("COM_COL_SVOL_LDEVID");
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}
}
