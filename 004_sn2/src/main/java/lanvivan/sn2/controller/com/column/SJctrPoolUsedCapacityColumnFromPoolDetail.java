/*
 * Variant of the used-plus-reserved capacity column that keeps its parent's setup and replaces
 * only the display text and the number with the pool's used pages alone.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Used capacity of a pool detail row (the used pages, without the reserved pages).
 */
public class SJctrPoolUsedCapacityColumnFromPoolDetail extends SJctrPoolUsedRevCapacityColumnFromPoolDetail {

    public SJctrPoolUsedCapacityColumnFromPoolDetail(String key) {
        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null or empty data list shows the invalid-display marker.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrComUtility util = getTable().getComUtility();
        return util.getPoolUtility().toPoolUsedCapacityDisplay((SJmoPoolDetail) dataList.get(0), getTable().getUnitMenu(), util);
    }

    /**
     * Returns the used page count, so this column orders by used pages alone.
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        return ((SJmoPoolDetail) getPrimaryKeyObject(dat)).getPoolUsedPages();
    }
}
