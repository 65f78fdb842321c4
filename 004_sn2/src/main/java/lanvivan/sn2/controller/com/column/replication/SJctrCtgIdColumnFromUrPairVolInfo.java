package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Consistency group ID of a journal copy (UR) pair row (three hexadecimal digits, "-" for a pair in
 * no group); sorted by the ID.
 */
public class SJctrCtgIdColumnFromUrPairVolInfo extends SJctrColumn {

    public SJctrCtgIdColumnFromUrPairVolInfo(String key) {
        super(key);
        setPartsId("CTG_ID");
    }

    /**
     * @param pair Pair row
     * @return Value of the column, -1 when the pair has none
     */
    private static int getValue(SJmoUniversalReplicatorPairVolInfo pair) {
        return (pair.getCtgEnable() == 1) ? pair.getCtgId() : -1;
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
        return SJctrComUtility.toHexString(pair.getCtgId(), 3, true);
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
