/*
 * Shows the SI-type local replication pairs of the properties dialog as a table. getBasicDataList
 * takes the parent model's list and keeps only entries at the SI or SIMF S-VOL position. It sorts
 * those entries with SJctrPairLdevIndexComparator. initTable builds a P-VOL column group, copy
 * type and status columns, an S-VOL column group, and copy pace, CTG ID and MU columns. The
 * primary key is then set to the P-VOL LDEV ID, with the local pair info as the primary class.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfoByPairStatus;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPairLdevIndexComparator;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJctrLdevPropertiesPairTableModelSI
    extends SJctrLdevPropertiesPairTableModel {

    public List<?> getBasicDataList(Class<?> cls) {
        List<?> wkList = super.getBasicDataList(cls);
        List<SJmoLocalReplicationPairVolInfo> tableDataList =
        	new ArrayList<SJmoLocalReplicationPairVolInfo>();
        // Every element of the parent list must be an SJmoLocalReplicationPairVolInfo, or the cast
        // throws.
        for(int i = 0; i < wkList.size(); i++){
        	SJmoLocalReplicationPairVolInfo pairVolInfo = 
        		(SJmoLocalReplicationPairVolInfo)wkList.get(i);
        	// For example, an entry whose position is PAIRVOL_POS_SI_SVOL is kept, while entries
        	// at any other position tested here are dropped. Each row therefore stands for one SI
        	// or SIMF S-VOL.
        	if(pairVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SI_SVOL)
        		|| pairVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SIMF_SVOL)){
        		tableDataList.add(pairVolInfo);
        	}
        }
        // Only the new filtered list is sorted, so the list from the parent is left in its order.
        Collections.sort(tableDataList, new SJctrPairLdevIndexComparator());
        return tableDataList;
    }
    
    protected void initTable() {
        addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
        // The group column is fetched back by its key right after it is added. The sub-columns
        // below must nest under it, so this lookup has to follow the addColumn call.
        SJctrPrimaryColumn parent_Primary =
            (SJctrPrimaryColumn) super.getColumnInfo("COM_COL_PVOL");    
        parent_Primary.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
        parent_Primary.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));
        SJctrPVolEmulationTypeColumnFromPairVolInfo PVolEmu =
            new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE");
        // Emulation type is marked to be shown by default in both the P-VOL and S-VOL groups.
        PVolEmu.setShowColumnDefault(true);
        parent_Primary.addColumn(PVolEmu);
        parent_Primary.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));
        parent_Primary.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));
        
        addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
        addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));
        
        addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
        // The S-VOL group uses the same add-then-fetch order as the P-VOL group.
        SJctrSecondaryColumn parent_Secondary =
            (SJctrSecondaryColumn) super.getColumnInfo("COM_COL_SVOL");    
        parent_Secondary.addColumn(new SJctrSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
        parent_Secondary.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
        SJctrSVolEmulationTypeColumnFromPairVolInfo SVolEmu =
            new SJctrSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE");
        SVolEmu.setShowColumnDefault(true);
        parent_Secondary.addColumn(SVolEmu);
        parent_Secondary.addColumn(new SJctrSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));
        parent_Secondary.addColumn(new SJctrSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));

        addColumn(new SJctrCopyPaceColumnFromPairVolInfoByPairStatus("COM_COL_COPYPACE"));
        addColumn(new SJctrCtgIdColumnFromPairVolInfo("COM_COL_CTGID"));
        addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));



        // The primary column names a sub-column of the P-VOL group, so it is set only after all
        // groups and sub-columns exist.
        setPrimaryColumn("COM_COL_PVOL_LDEVID");
        setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
    }

}
