/*
 * Shows the same volume-access text in every row of a table. The value is read from the
 * delete-HA-pairs confirm table model itself, not from the row data.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsConfirmTableModel;

/**
 * Volume access chosen for the HA pairs to be deleted (guidance VOLUME_ACCESS_&lt;access&gt;).
 */
public class SJctrVolumeAccessColumnFromHaPairVolInfo extends SJctrColumn {

    public SJctrVolumeAccessColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId("VOLUME_ACCESS");
    }

    @Override
    public String toDispString(List<?> dataList) {
        Object table = getTable();
        // Any other table shows INVALID_DISPLAY, because only that table model supplies
        // getVolumeAccess; dataList is never consulted.
        if (!(table instanceof SJctrDeleteHaPairsConfirmTableModel)) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int value = ((SJctrDeleteHaPairsConfirmTableModel) table).getVolumeAccess();
        // A negative value shows STR_BAR instead of a guidance lookup.
        if (value < 0) {
            return SJctrComUtility.STR_BAR;
        }
        // A value of 0 or more selects the guidance key by suffix; for example, 2 looks up
        // VOLUME_ACCESS_2.
        return getTable().getComUtility().getGuidance("VOLUME_ACCESS_" + value);
    }

    @Override
    public int getSortType() {
        // No sorting, since every row shows identical text.
        return SORT_TYPE_NONE;
    }
}
