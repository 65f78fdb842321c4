/*
 * Defines the column layout of the snapshot pair sync-rate table by overriding initTable. Two
 * group columns, P-VOL and S-VOL, are added to the table and then fetched back by key so their
 * sub-columns can be attached. Flat columns for snapshot set, status, sync rate and MU sit between
 * and after the groups. The table is finally keyed on the S-VOL LDEV ID column, with
 * SJmoLocalReplicationPairVolInfo as its row class.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairSyncRateInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSyncrateColumnFromPairSyncRateInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * スナップショットペアの同期率表示用のテーブルモデル。
 */
public class SJctrViewSsPairSyncRateTableModel
	extends SJctrViewPairSyncRateTableModel {
	/**
	 * テーブルの各カラムの設定をする。
	 */
	@Override
	protected void initTable() {
		// サブカラム用
		SJctrPrimaryColumn       parentPrimaryColumn       = null;
		// Both group references start null and are set only after the matching group column has
		// been added, since getColumnInfo looks them up by key.
		SJctrSecondaryColumn parentSecondaryColumn = null;
	
		//
		// PVOL
		//
		this.addColumn( new SJctrPrimaryColumn( "COM_COL_PVOL" ) );

		// The lookup uses the same key just passed to addColumn, and the cast to
		// SJctrPrimaryColumn matches the object created on the line above.
		parentPrimaryColumn = (SJctrPrimaryColumn) super.getColumnInfo( "COM_COL_PVOL" );

		parentPrimaryColumn.addColumn( new SJctrPVolLdevIdColumnFromPairVolInfo( "COM_COL_PVOL_LDEVID" ) );
		parentPrimaryColumn.addColumn( new SJctrPVolLdevNameColumnFromPairVolInfoNoCache( "COM_COL_PVOL_LDEVNAME" ) );
		parentPrimaryColumn.addColumn( new SJctrPVolClprColumnFromPairVolInfoNoCache( "COM_COL_PVOL_CLPR" ) );
		
		// The four virtual-storage sub-columns use keys that the S-VOL group reuses; they stay
		// apart because each set is attached to a different parent.
		parentPrimaryColumn.addColumn( new SJctrPVolVirtualStorageSysColumnFromPairVolInfoNoCache( "COM_COL_V_STORAGE_SYSTEM" ) );
		parentPrimaryColumn.addColumn( new SJctrPVolVirtualLdevIDColumnFromPairVolInfoNoCache( "VIRTUAL_LDEV_ID" ) );
		parentPrimaryColumn.addColumn( new SJctrPVolDeviceNameColumnFromPairVolInfoNoCache( "COM_COL_V_DEVICE_NAME" ) );
		parentPrimaryColumn.addColumn( new SJctrPVolVirtualSSIDColumnFromPairVolInfoNoCache( "VIRTUAL_SSID" ) );
		
		// Snapshot set is a top-level column placed between the P-VOL group and the sync-rate
		// columns, not inside either group.
		this.addColumn( new SJctrSnapshotSetColumnFromPairVolInfoNoCache( "COM_COL_SNAPSHOT_SET" ) );

		//
		// 同期率
		//
		this.addColumn( new SJctrPairStatusColumnFromPairSyncRateInfo( "COM_COL_LC_STATUS" ) );
		this.addColumn( new SJctrSyncrateColumnFromPairSyncRateInfo( "COM_COL_SYNCRATE" ) );

		//
		// SVOL
		//
		this.addColumn( new SJctrSecondaryColumn( "COM_COL_SVOL" ) );

		parentSecondaryColumn = (SJctrSecondaryColumn) super.getColumnInfo( "COM_COL_SVOL" );

		// LDEV ID, CLPR and the virtual columns use the NoSVol variants, whereas the LDEV name
		// column uses the plain S-VOL class.
		parentSecondaryColumn.addColumn( new SJctrNoSVolLdevIdColumnFromPairVolInfo( "COM_COL_SVOL_LDEVID" ) );
		parentSecondaryColumn.addColumn( new SJctrSVolLdevNameColumnFromPairVolInfoNoCache( "COM_COL_SVOL_LDEVNAME" ) );
		parentSecondaryColumn.addColumn( new SJctrNoSVolClprColumnFromPairVolInfoNoCache( "COM_COL_SVOL_CLPR" ) );
		
		parentSecondaryColumn.addColumn( new SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache( "COM_COL_V_STORAGE_SYSTEM" ) );
		parentSecondaryColumn.addColumn( new SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache( "VIRTUAL_LDEV_ID" ) );
		parentSecondaryColumn.addColumn( new SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache( "COM_COL_V_DEVICE_NAME" ) );
		parentSecondaryColumn.addColumn( new SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache( "VIRTUAL_SSID" ) );
		
		// MU is added as the last top-level column, after the S-VOL group.
		this.addColumn( new SJctrMirrorUnitColumnFromPairVolInfo( "COM_COL_MU" ) );

		// The primary column is set only after all columns exist and names the S-VOL LDEV ID
		// sub-column added above, so the two keys must stay identical.
		super.setPrimaryColumn("COM_COL_SVOL_LDEVID");
		super.setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}
}
