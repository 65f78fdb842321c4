/*
 * Shows the status of an HA consistency group row, with candidate filtering and numeric sorting.
 * The text comes from the HA utility. Sorting uses the raw status number of the row object under
 * the primary key, so rows order by status code rather than by the displayed text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * Status of an HA consistency group row.
 */
public class SJctrStatusColumnFromHaCtgInfo extends SJctrColumn {

    public SJctrStatusColumnFromHaCtgInfo(String key) {
        super(key);
        setPartsId("STATUS");
    }

    /**
     * This raw status code of the row is the sort key, widened to long by getNumber.
     */
    private static int getValue(SJctrHaCtgInfo row) {
        return row.getStatus();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrHaCtgInfo row = (SJctrHaCtgInfo) dataList.get(0);
        return getTable().getComUtility().getHaUtility().getHaCtgStatusString(row);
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
