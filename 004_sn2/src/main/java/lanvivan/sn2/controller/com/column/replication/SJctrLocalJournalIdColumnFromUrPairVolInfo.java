package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Journal ID of the local volume of a journal copy (UR) pair row (three hexadecimal digits); sorted
 * by the ID.
 */
public class SJctrLocalJournalIdColumnFromUrPairVolInfo extends SJctrColumn {

    public SJctrLocalJournalIdColumnFromUrPairVolInfo(String key) {
        super(key);
        setPartsId("JOURNAL_ID");
    }

    /**
     * @param pair Pair row
     * @return Value of the column, -1 when the pair has none
     */
    private static int getValue(SJmoUniversalReplicatorPairVolInfo pair) {
        return SJctrRemoteReplicationUtility.getJnlIdFromPair(pair);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoUniversalReplicatorPairVolInfo pair = (SJmoUniversalReplicatorPairVolInfo) dataList.get(0);
        if (getValue(pair) < 0) {
            return SJctrComUtility.STR_BAR;
        }
        return SJctrComUtility.toHexString(getValue(pair), 3, true);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        return getValue((SJmoUniversalReplicatorPairVolInfo) getPrimaryKeyObject(dat));
    }
}
