/*
 * Column for the pair position of the local volumes of an HA consistency group row. The text comes
 * from the HA utility's getHaCtgPairPositionString. The raw getPairPosition code, read by
 * getValue, is the numeric sort key that getNumber returns. Values are offered as filter
 * candidates.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * Position (primary, secondary, mixed) of the local volumes of an HA consistency group row.
 */
public class SJctrCtgPairPositionColumnFromGadCtgInfo extends SJctrColumn {

    public SJctrCtgPairPositionColumnFromGadCtgInfo(String key) {
        super(key);
        setPartsId("PAIR_POSITION");
    }

    private static int getValue(SJctrHaCtgInfo row) {
        return row.getPairPosition();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrHaCtgInfo row = (SJctrHaCtgInfo) dataList.get(0);
        return getTable().getComUtility().getHaUtility().getHaCtgPairPositionString(row);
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
        // The sort key is the raw code, not its text, so the order follows the code values rather
        // than the alphabet.
        return getValue((SJctrHaCtgInfo) getPrimaryKeyObject(dat));
    }
}
