/*
 * Column for whether host I/O time stamp transfer is set on a remote copy pair to be created. Bit
 * 12 of the pair's behavior bit set becomes 1 or 0. That value is shown as enabled or disabled
 * guidance, used by getNumber as the numeric sort key, and offered as a filter candidate.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Host I/O time stamp transfer of a remote copy (TC) pair to be created (behavior bit 12).
 */
public class SJctrHostIOTimeTransColumnFromTcPairVolInfoCreate extends SJctrColumn {

    public SJctrHostIOTimeTransColumnFromTcPairVolInfoCreate(String key) {
        super(key);
        setPartsId("HIO_TIME_STAMP_TRANS");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJmoTrueCopyPairVolInfo row) {
        return row.getBehaviorBitSet().get(12) ? 1 : 0;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // A null or empty list returns the invalid display string before any cast.
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoTrueCopyPairVolInfo row = (SJmoTrueCopyPairVolInfo) dataList.get(0);
        // Any value other than 1 shows the disabled guidance; getValue only yields 0 or 1.
        return getTable().getComUtility().getGuidance(getValue(row) == 1 ? SJctrGuidIdDefinition.GUIDE_ENABLED : SJctrGuidIdDefinition.GUIDE_DISABLED);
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
