/*
 * Shows the copy pace of a remote copy pair to be created, derived from the row's track value. The
 * column sorts numerically by the same derived value through getValue.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;

/**
 * Copy pace (tracks, without the flag bit 0x80) of a remote copy (TC) pair to be created.
 */
public class SJctrCopyPaceColumnFromReplicaTcPairVolInfo extends SJctrColumn {

    public SJctrCopyPaceColumnFromReplicaTcPairVolInfo(String key) {
        super(key);
        setPartsId("COPY_PACE");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJctrCreateTrueCopyPairVolInfo row) {
        // A negative track value stays -1; otherwise only the low seven bits are kept, so 0x8F
        // (143) becomes 15 and 15 stays 15.
        return row.getITracks() < 0 ? -1 : (row.getITracks() & 0x7F);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrCreateTrueCopyPairVolInfo row = (SJctrCreateTrueCopyPairVolInfo) dataList.get(0);
        // A negative value shows the bar text instead of a number. getNumber still returns -1, so
        // in ascending order such rows sort before every real pace.
        return getValue(row) < 0 ? SJctrComUtility.STR_BAR : SJctrComUtility.toDecString(getValue(row));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        return getValue((SJctrCreateTrueCopyPairVolInfo) getPrimaryKeyObject(dat));
    }
}
