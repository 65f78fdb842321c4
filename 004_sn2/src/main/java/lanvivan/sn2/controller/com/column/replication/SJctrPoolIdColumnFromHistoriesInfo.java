/*
 * Shows the pool ID of a history entry and sorts rows numerically by that ID. A negative ID stands
 * for an entry without a pool.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;

/**
 * Pool of a history entry ("-" when the entry has none); sorted by the pool ID.
 */
public class SJctrPoolIdColumnFromHistoriesInfo extends SJctrColumn {

    public SJctrPoolIdColumnFromHistoriesInfo(String key) {
        super(key);
        setPartsId("POOL_ID");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int pool = ((SJctrViewHistoriesSiInfo) dataList.get(0)).getPoolId();
        // A negative ID shows the bar string, and any other ID is formatted in decimal.
        return pool < 0 ? SJctrComUtility.STR_BAR : SJctrComUtility.toDecString(pool);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Sorting uses the raw ID, so entries without a pool, at -1 for example, sort as lower
        // than any real pool ID.
        return ((SJctrViewHistoriesSiInfo) getPrimaryKeyObject(dat)).getPoolId();
    }
}
