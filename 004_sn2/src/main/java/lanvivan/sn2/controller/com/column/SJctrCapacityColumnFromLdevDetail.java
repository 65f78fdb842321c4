/*
 * Shows an LDEV's capacity in the unit currently chosen for the table, while sorting rows on the
 * raw block count. toCapacity reads the unit name from the table's unit menu and maps it to a
 * capacity unit. It then passes the block count, the unit and the emulation type to the capacity
 * utility. The column has no filter.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Capacity of an LDEV detail row in the unit chosen for the table; sorted by the block count.
 */
public class SJctrCapacityColumnFromLdevDetail extends SJctrColumn {

    public SJctrCapacityColumnFromLdevDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_CAPACITY);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    /**
     * Capacity in the unit chosen for the table (GB when the unit is unknown).
     */
    private String toCapacity(SJmoLdevDetail ldev) {
        SJctrCapacityUtility.UNIT unit;
        try {
            // valueOf throws IllegalArgumentException when the menu text names no UNIT constant;
            // the catch then falls back to GB so the cell still shows a value.
            unit = SJctrCapacityUtility.UNIT.valueOf(getTable().getUnitMenu());
        } catch (IllegalArgumentException e) {
            unit = SJctrCapacityUtility.UNIT.GB;
        }
        return getTable().getComUtility().getCapacityUtility().toString(ldev.getLLDEVLBASize(), unit, ldev.getIEmulationType());
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // An empty or missing list shows the invalid display instead of failing on get(0).
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
        return toCapacity(ldev);
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_NONE;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        List<?> list = (List<?>) dat.get(getKey());
        if (list == null || list.isEmpty()) {
            // Rows without data get -1, which is below any real size.
            return -1;
        }
        SJmoLdevDetail ldev = (SJmoLdevDetail) list.get(0);
        // Sorting uses the block count rather than the display text, so the row order stays the
        // same whichever unit is selected.
        return ldev.getLLDEVLBASize();
    }
}
