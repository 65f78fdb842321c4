/*
 * Shows the usage rate of a pool detail row. It formats the cell with toCurrentPoolCapacity and
 * sorts on used pages as a whole percentage of all pool pages, inheriting everything else from its
 * parent column.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Usage rate (%) of a pool detail row (the used pages, without the reserved pages).
 */
public class SJctrPoolCurrentCapacityColumnFromPoolDetail extends SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail {

    public SJctrPoolCurrentCapacityColumnFromPoolDetail(String key) {
        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrComUtility util = getTable().getComUtility();
        return util.getPoolUtility().toCurrentPoolCapacity((SJmoPoolDetail) dataList.get(0), util, getTable().getUnitMenu());
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoPoolDetail pool = (SJmoPoolDetail) getPrimaryKeyObject(dat);
        long pages = pool.getPoolPages();
        // A pool with no pages gets -1, so the division below never divides by zero.
        if (pages <= 0) {
            return -1;
        }
        // Integer division truncates: 37 used pages out of 200 give 3700 / 200 = 18.
        return pool.getPoolUsedPages() * 100 / pages;
    }
}
