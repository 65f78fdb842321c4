/*
 * Shows the pair count of an HA consistency group row as text formatted by the HA utility. Rows
 * are sorted numerically on the raw getNumOfPairs value, so the displayed text and the sort key
 * come from different paths.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * Number of pairs of an HA consistency group row; sorted by the number.
 */
public class SjctrNumOfPairsColumnFromHaCtgInfo extends SJctrColumn {

    public SjctrNumOfPairsColumnFromHaCtgInfo(String key) {
        super(key);
        setPartsId("NUM_OF_PAIRS");
    }

    private static int getValue(SJctrHaCtgInfo row) {
        return row.getNumOfPairs();
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null or empty data list shows INVALID_DISPLAY.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrHaCtgInfo row = (SJctrHaCtgInfo) dataList.get(0);
        // Only the first element is used; it must be an SJctrHaCtgInfo, or the cast fails.
        return getTable().getComUtility().getHaUtility().getHaCtgNumberOfPairsString(row);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // The sort key comes from the row object stored under the primary key in dat, not from the
        // fetched data list.
        return getValue((SJctrHaCtgInfo) getPrimaryKeyObject(dat));
    }
}
