/*
 * Column for whether DFW to the secondary volume is required for a remote copy pair to be created.
 * getValue maps bit 1 of the pair's behavior bit set to 1 or 0. toDispString shows DFW_REQUIRED or
 * DFW_NOT_REQUIRED guidance for that value, and getNumber returns it as the numeric sort key. The
 * two values are filter candidates.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * DFW to the secondary volume of a remote copy (TC) pair to be created (behavior bit 1).
 */
public class SJctrDfwToSecondaryVolumeColumnFromTcPairVolInfoCreate extends SJctrColumn {

    public SJctrDfwToSecondaryVolumeColumnFromTcPairVolInfoCreate(String key) {
        super(key);
        setPartsId("DFW_TO_SVOL");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJmoTrueCopyPairVolInfo row) {
        // A set bit 1 gives 1 and a clear bit gives 0, so in ascending order required rows sort
        // after not-required ones.
        return row.getBehaviorBitSet().get(1) ? 1 : 0;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoTrueCopyPairVolInfo row = (SJmoTrueCopyPairVolInfo) dataList.get(0);
        return getTable().getComUtility().getGuidance(getValue(row) == 1 ? "DFW_REQUIRED" : "DFW_NOT_REQUIRED");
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
        return getValue((SJmoTrueCopyPairVolInfo) getPrimaryKeyObject(dat));
    }
}
