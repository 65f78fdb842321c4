package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * Quorum disk ID of an HA pair row (two hexadecimal digits, "-" when the pair uses none); sorted by
 * the ID.
 */
public class SJctrQuorumDiskIdColumnFromHaPairVolInfo extends SJctrColumn {

    public SJctrQuorumDiskIdColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId("QUORUM_DISK_ID");
    }

    /**
     * @param pair Pair row
     * @return Value of the column, -1 when the pair has none
     */
    private static int getValue(SJmoHAPairVolInfo pair) {
        return pair.isQuorumDisabled() ? -1 : pair.getIQuorumID();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int value = getValue((SJmoHAPairVolInfo) dataList.get(0));
        if (value < 0) {
            return SJctrComUtility.STR_BAR;
        }
        return SJctrComUtility.toHexString(value, SJctrHaDataMacro.DIGIT_NUM_QUORUM_DISK_ID_NO, true);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        return getValue((SJmoHAPairVolInfo) getPrimaryKeyObject(dat));
    }
}
