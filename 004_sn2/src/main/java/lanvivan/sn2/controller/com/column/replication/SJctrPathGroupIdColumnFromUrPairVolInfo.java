package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Path group ID of a journal copy (UR) pair row; sorted by the ID.
 */
public class SJctrPathGroupIdColumnFromUrPairVolInfo extends SJctrColumn {

    public SJctrPathGroupIdColumnFromUrPairVolInfo(String key) {
        super(key);
        setPartsId("PATH_GROUP_ID");
    }

    /**
     * @param pair Pair row
     * @return Value of the column, -1 when the pair has none
     */
    private static int getValue(SJmoUniversalReplicatorPairVolInfo pair) {
        return pair.getPathID();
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
        return getTable().getComUtility().getRemoteReplicationUtility().getUrPathGroupIdString(pair);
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
