/*
 * Shows the mirror unit of a view-histories entry and sorts entries by that number.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;

/**
 * Mirror unit of a history entry ("-" when the entry has none); sorted by the number.
 */
public class SJctrMirrorUnitColumnFromHistoriesInfo extends SJctrColumn {

    public SJctrMirrorUnitColumnFromHistoriesInfo(String key) {
        super(key);
        setPartsId("MU");
    }

    @Override
    public String toDispString(List<?> dataList) {
        // An absent or empty data list shows the invalid-display marker rather than failing on
        // get(0).
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int mu = ((SJctrViewHistoriesSiInfo) dataList.get(0)).getMirrorUnit();
        // A negative mirror unit means the entry has none: -1 shows as the bar, while 3 shows as
        // "3".
        return mu < 0 ? SJctrComUtility.STR_BAR : SJctrComUtility.toDecString(mu);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // The raw value is the key, so entries without a mirror unit (negative) compare below an
        // entry with unit 0.
        return ((SJctrViewHistoriesSiInfo) getPrimaryKeyObject(dat)).getMirrorUnit();
    }
}
