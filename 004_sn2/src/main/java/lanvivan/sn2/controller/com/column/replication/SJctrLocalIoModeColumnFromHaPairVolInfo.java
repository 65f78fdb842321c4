/*
 * Shows the I/O mode of the local volume of an HA pair row. The displayed text comes from the HA
 * utility reached through the owning table, while sorting uses the row's raw integer mode. Sort
 * order therefore follows the numeric codes, not the strings shown, and filtering offers the
 * values as candidates.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * I/O mode of the local volume of an HA pair row.
 */
public class SJctrLocalIoModeColumnFromHaPairVolInfo extends SJctrColumn {

    public SJctrLocalIoModeColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId("IO_MODE");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJmoHAPairVolInfo row) {
        return row.getIIOMode();
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Only the first entry of the data list is read; a null or empty list shows the
        // invalid-display marker.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoHAPairVolInfo row = (SJmoHAPairVolInfo) dataList.get(0);
        return getTable().getComUtility().getHaUtility().getLocalIoModeString(row);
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
        // The primary key object in the row data must be the HA pair row itself, as this cast
        // assumes.
        return getValue((SJmoHAPairVolInfo) getPrimaryKeyObject(dat));
    }
}
