/*
 * Shows the copy type of an HA pair row. Every row with data shows the same HA copy guidance text,
 * read through the owning table. The column filters by candidate values and sorts as strings.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * Copy type of an HA pair row.
 */
public class SJctrCopyTypeColumnFromHaPairVolInfo extends SJctrColumn {

    public SJctrCopyTypeColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId("COPY_TYPE");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJmoHAPairVolInfo row) {
        return 0;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // An empty or null data list still shows the invalid marker rather than the HA text.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoHAPairVolInfo row = (SJmoHAPairVolInfo) dataList.get(0);
        return getTable().getComUtility().getGuidance("HA_COPY");
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
