/*
 * Shows the usage of an HA consistency group row as text from the HA utility, with candidate
 * filtering. Sorting is numeric on the raw usage integer of the row object under the primary key,
 * so the order follows that integer rather than the displayed string.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * Usage (free, used) of an HA consistency group row.
 */
public class SJctrUsageColumnFromHaCtgInfo extends SJctrColumn {

    public SJctrUsageColumnFromHaCtgInfo(String key) {
        super(key);
        setPartsId("USAGE");
    }

    private static int getValue(SJctrHaCtgInfo row) {
        // This raw usage integer, widened to long, is the sort key.
        return row.getUsage();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrHaCtgInfo row = (SJctrHaCtgInfo) dataList.get(0);
        return getTable().getComUtility().getHaUtility().getHaCtgUsageString(row);
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        return getValue((SJctrHaCtgInfo) getPrimaryKeyObject(dat));
    }
}
