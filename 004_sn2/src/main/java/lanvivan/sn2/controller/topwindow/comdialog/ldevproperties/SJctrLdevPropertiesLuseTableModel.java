/*
 * Supplies the rows and columns of the LUSE volume table in the LDEV properties dialog.
 * getBasicDataList takes the LUSE list from the dialog controller's properties data. Before
 * returning it, the method scans that list to set the open-volume and mainframe-volume flags.
 * initTable defines six columns: LDEV ID, name, array group, emulation type, capacity and LUSE
 * attribute. No model range or search filter is built: createModelRange returns null and
 * createModelFilter returns an empty list.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.column.SJctrLuseAttributeColumnFromLdevDetail;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrLdevPropertiesLuseTableModel
    extends SJctrTableDataModel
    implements SJctrLdevPropertiesDef {

    	
    public SJctrLdevPropertiesLuseTableModel() {
        super(false);    }

    public Object getDataObject(SJctrDataObject inputObject) {
        
        // With no rows there is nothing to look up, so null is returned without calling the base
        // class.
        if (getRowCount() == 0) {
            return null;
        }
        
        return super.getDataObject(inputObject);
    }

    protected SJmoGetRange_IF createModelRange(
        Class< ? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    protected List<SJmoSearchTerm_IF> createModelFilter(
        Class< ? extends SJmoGetKind_IF> kindClass) {
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    public List< ? > getBasicDataList(Class< ? > cls) {
        // The cast requires the data controller to be an SJctrLdevPropertiesDC; any other
        // controller throws ClassCastException here.
        SJctrLdevPropertiesDC dc =
            (SJctrLdevPropertiesDC) getDataController();
        SJctrLdevPropertiesData data = dc.getPropertiesData();

        // The flags are recomputed on every call, so they always match the list that is returned.
        chkLuseTableInit(data.getLuseTableData());
        return data.getLuseTableData();
        
    };

    protected void makeCapacityUnitInfo() {
        setCapacityFlg(true);
    };

    protected void initTable() {
        
            addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
            addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
            addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));
            SJctrEmulationTypeFromLdevDetailColumn VolEmu =
                new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE");
            // Emulation type is the only column in this table marked to be shown by default.
            VolEmu.setShowColumnDefault(true);
            addColumn(VolEmu);
            addColumn(new SJctrCapacityColumnFromLdevDetail(
            "COM_COL_LDEVCAP"));
            addColumn(new SJctrLuseAttributeColumnFromLdevDetail( "COM_COL_LUSEATTR"));

    }
    

    
    /**
     * Sets the open and mainframe volume flags from the volumes in the list.
     */
    public void chkLuseTableInit( List<?> ldevList) {
        // Both flags start false, so an empty list clears both of them.
        boolean isOpen = false;
        boolean isMf = false;
        
        // Every element must be an SJctrLdevPropertiesData or the cast throws. For example, one
        // open volume and one mainframe volume set both flags to true, and two open volumes set
        // only the open flag.
        for ( int i=0; i<ldevList.size(); i++) {
            SJctrLdevPropertiesData ldev = (SJctrLdevPropertiesData) ldevList.get(i);
            if ( ldev.getbOpenVolume()) {
                isOpen = true;
            }else{
                isMf = true;
            }
        }
        setOpenVolumeFlg(isOpen);
        setMainframeVolumeFlg(isMf);
    }
}
