/*
 * Shows the virtual storage machine of an HA consistency group row as text built by the HA
 * utility. The column sorts as strings and does not override the numeric key.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * Virtual storage machine of an HA consistency group row.
 */
public class SJctrVirtualModelSNoColumnFromHaCtgInfo extends SJctrColumn {

    public SJctrVirtualModelSNoColumnFromHaCtgInfo(String key) {
        super(key);
        setPartsId("V_STORAGE_SYSTEM");
    }

    private static int getValue(SJctrHaCtgInfo row) {
        return 0;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrHaCtgInfo row = (SJctrHaCtgInfo) dataList.get(0);
        // The resource group utility is passed along so the HA utility can use it when building
        // the text.
        return getTable().getComUtility().getHaUtility().getHaCtgVirtualStorageMachineString(row, getTable().getComUtility().getRsgUtility());
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
