/*
 * Table column that shows a pool's total basic usable capacity. The pool utility formats the text
 * from the pool detail in the unit chosen in the table's unit menu. getNumber supplies the actual
 * page count, so numeric ordering uses raw pages rather than the formatted text. The column offers
 * no filter.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Total basic usable capacity of a pool detail row.
 */
public class SJctrPoolTotalBasicUsableCapacityColumnFromPoolDetail extends SJctrColumn {

    public SJctrPoolTotalBasicUsableCapacityColumnFromPoolDetail(String key) {
        super(key);
        // It shares the total guide entry with the other total capacity columns.
        setPartsId(SJctrPoolUtility.GUIDE_TOTAL);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPoolDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null or empty data list shows the invalid-display marker.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPoolDetail pool = (SJmoPoolDetail) dataList.get(0);
        SJctrComUtility util = getTable().getComUtility();
        return util.getPoolUtility().toPoolTotalBasicUsableCapacityDisplay(pool, getTable().getUnitMenu(), util);
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_NONE;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    /**
     * Expects the row's primary key object to be an SJmoPoolDetail. It returns the actual page
     * count as this column's number.
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoPoolDetail pool = (SJmoPoolDetail) getPrimaryKeyObject(dat);
        return pool.getLPoolActualPages();
    }
}
