/*
 * Column that shows the pair position of the local volume for a journal copy pair being created.
 * The row is reduced to 0 or 1 by the S-VOL test in getValue. That number chooses primary or
 * secondary guidance text, and it also drives candidate filtering and numeric sorting, so rows
 * with the same position group together.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Position of the local volume in a journal copy pair to be created (it is the primary volume).
 */
public class SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo extends SJctrColumn {

    public SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo(String key) {
        super(key);
        setPartsId("PAIR_POSITION");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJmoUniversalReplicatorPairVolInfo row) {
        // The S-VOL test yields 0 and anything else yields 1, and every other method works from
        // this value.
        return SJctrRemoteReplicationUtility.isSvol(row) ? 0 : 1;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // An empty or null list shows the invalid-display text.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoUniversalReplicatorPairVolInfo row = (SJmoUniversalReplicatorPairVolInfo) dataList.get(0);
        // Value 0 selects the primary guidance text, and value 1 selects the secondary.
        return getTable().getComUtility().getGuidance(getValue(row) == 0 ? SJctrGuidIdDefinition.GUIDE_PRIMARY : SJctrGuidIdDefinition.GUIDE_SECONDARY);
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
        // Sorting uses the same 0/1 value as the display.
        return getValue((SJmoUniversalReplicatorPairVolInfo) getPrimaryKeyObject(dat));
    }
}
