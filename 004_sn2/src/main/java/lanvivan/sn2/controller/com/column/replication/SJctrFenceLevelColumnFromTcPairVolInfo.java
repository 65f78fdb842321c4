/*
 * Column for the fence level of a remote copy pair row. getFenceLevel derives one of three codes
 * from the behavior bit set, and toDispString maps that code to FENCE_LEVEL_DATA,
 * FENCE_LEVEL_STATUS or FENCE_LEVEL_NEVER guidance. getNumber returns the code as the numeric sort
 * key, so ascending rows sort never, then data, then status.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Fence level of the primary volume of a remote copy (TC) pair row, from bits 2 (data) and 3
 * (status) of the pair's behavior; never when neither is set.
 */
public class SJctrFenceLevelColumnFromTcPairVolInfo extends SJctrColumn {

    /**
     * These are derived codes, not bit numbers; their values set the sort order of the column.
     */
    private static final int FENCE_NEVER = 0;
    private static final int FENCE_DATA = 1;
    private static final int FENCE_STATUS = 2;

    public SJctrFenceLevelColumnFromTcPairVolInfo(String key) {
        super(key);
        setPartsId("FENCE_LEVEL");
    }

    private static int getFenceLevel(SJmoTrueCopyPairVolInfo pair) {
        BitSet behavior = pair.getBehaviorBitSet();
        // Bit 2 is checked first, so a pair with both bits 2 and 3 set is shown as data. With only
        // bit 3 set it is status, and with neither it is never.
        if (behavior.get(2)) {
            return FENCE_DATA;
        }
        if (behavior.get(3)) {
            return FENCE_STATUS;
        }
        return FENCE_NEVER;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        switch (getFenceLevel((SJmoTrueCopyPairVolInfo) dataList.get(0))) {
        case FENCE_DATA:
            return getTable().getComUtility().getGuidance("FENCE_LEVEL_DATA");
        case FENCE_STATUS:
            return getTable().getComUtility().getGuidance("FENCE_LEVEL_STATUS");
        default:
            return getTable().getComUtility().getGuidance("FENCE_LEVEL_NEVER");
        }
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
        return getFenceLevel((SJmoTrueCopyPairVolInfo) getPrimaryKeyObject(dat));
    }
}
