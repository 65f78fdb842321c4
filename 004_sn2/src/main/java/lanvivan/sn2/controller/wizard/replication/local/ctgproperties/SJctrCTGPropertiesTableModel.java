/*
 * Defines the columns of the CTG properties pair table, in order of addition: a P-VOL group of
 * LDEV and virtual-storage columns, then pair-level copy type, snapshot set, status and date
 * columns. After those come an S-VOL group, pool name, copy pace and MU. Each row is an
 * SJmoLocalReplicationPairVolInfo, which the dialog controller supplies through setBasicDataList,
 * and each column class takes its cell value from that object. The S-VOL LDEV ID is set as the
 * table's primary column.
 */
package lanvivan.sn2.controller.wizard.replication.local.ctgproperties;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfoByPairStatus;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrCTGPropertiesTableModel extends SJctrPairTableModelBase {

	/**
	 * + Table initialization
	 */
	@Override
	protected void initTable(){
		SJctrPrimaryColumn parentPrimaryCol = null;
		addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
		// After adding it, the group column is read back by ID so that the child columns attach to
		// the instance the table actually holds.
		parentPrimaryCol = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
		parentPrimaryCol.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
		parentPrimaryCol.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));
		SJctrPVolEmulationTypeColumnFromPairVolInfo pVolEmuType = new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE");
		// Only the two emulation-type columns get this default-show flag in this table, and it is
		// set before the column joins its group.
		pVolEmuType.setShowColumnDefault(true);
		parentPrimaryCol.addColumn(pVolEmuType);
		parentPrimaryCol.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));
		parentPrimaryCol.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));
		parentPrimaryCol.addColumn(new SJctrPVolVirtualStorageSysColumnFromPairVolInfo("COM_COL_V_STORAGE_SYSTEM"));
		parentPrimaryCol.addColumn(new SJctrPVolVirtualLdevIDColumnFromPairVolInfo("COM_COL_VSS_LDEVID"));
		parentPrimaryCol.addColumn(new SJctrPVolDeviceNameColumnFromPairVolInfo("COM_COL_V_DEVICE_NAME"));
		parentPrimaryCol.addColumn(new SJctrPVolVirtualSSIDColumnFromPairVolInfo("COM_COL_VSS_SSID"));
		// These pair-level columns sit between the P-VOL and S-VOL groups, because column order
		// follows the order of addColumn calls.
		addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));
		addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));
		addColumn(new SJctrQsDateColumnFromPairVolInfo("COM_COL_QS_DATE"));
		
		SJctrSecondaryColumn parentSecondaryCol = null;
		addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
		// Read back by ID for the same reason as the P-VOL group, so the children below attach to
		// the registered instance.
		parentSecondaryCol = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");
		// The S-VOL side uses the NoSVol column classes, and its four virtual-storage children use
		// the NoCache variants; those children reuse the same IDs as under the P-VOL group.
		parentSecondaryCol.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
		parentSecondaryCol.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
		SJctrNoSVolEmulationTypeColumnFromPairVolInfo sVolEmuType = new SJctrNoSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE");
		sVolEmuType.setShowColumnDefault(true);
		parentSecondaryCol.addColumn(sVolEmuType);
		parentSecondaryCol.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));
		parentSecondaryCol.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));
		parentSecondaryCol.addColumn(new SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache("COM_COL_V_STORAGE_SYSTEM"));
		parentSecondaryCol.addColumn(new SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache("COM_COL_VSS_LDEVID"));
		parentSecondaryCol.addColumn(new SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache("COM_COL_V_DEVICE_NAME"));
		parentSecondaryCol.addColumn(new SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache("COM_COL_VSS_SSID"));
		addColumn(new SJctrPoolNameColumnFromPairVolInfo( "COM_COL_QS_POOLNAME" ));
		
		// Copy pace comes from a column class that derives its value by pair status; it and MU
		// come after the pool name at the top level.
		addColumn(new SJctrCopyPaceColumnFromPairVolInfoByPairStatus("COM_COL_COPYPACE"));
		addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));

		// primary column
		setPrimaryColumn("COM_COL_SVOL_LDEVID");
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}//protected void initTable()

}
