/*
 * Column that shows one delete mode for every row, read from the table model rather than from the
 * row data. The list argument is not used, and the column is not sortable.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsConfirmTableModel;

/**
 * Delete mode chosen for the HA pairs to be deleted (guidance DELETE_MODE_&lt;mode&gt;).
 */
public class SJctrDeleteModeColumnFromHaPairVolInfo extends SJctrColumn {

    public SJctrDeleteModeColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId("DELETE_MODE");
    }

    @Override
    public String toDispString(List<?> dataList) {
        Object table = getTable();
        // Only the delete-pairs confirm table holds a mode; on any other table the invalid display
        // string is returned.
        if (!(table instanceof SJctrDeleteHaPairsConfirmTableModel)) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int value = ((SJctrDeleteHaPairsConfirmTableModel) table).getDeleteMode();
        // A negative mode shows the bar; mode 2, for example, maps to guidance DELETE_MODE_2.
        if (value < 0) {
            return SJctrComUtility.STR_BAR;
        }
        return getTable().getComUtility().getGuidance("DELETE_MODE_" + value);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NONE;
    }
}
