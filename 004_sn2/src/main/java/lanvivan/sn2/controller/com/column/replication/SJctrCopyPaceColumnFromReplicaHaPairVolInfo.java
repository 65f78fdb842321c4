package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * Copy pace of an HA pair row; sorted by the pace.
 */
public class SJctrCopyPaceColumnFromReplicaHaPairVolInfo extends SJctrColumn {

    public SJctrCopyPaceColumnFromReplicaHaPairVolInfo(String key) {
        super(key);
        setPartsId("COPY_PACE");
    }

    /**
     * @param pair Pair row
     * @return Value of the column, -1 when the pair has none
     */
    private static int getValue(SJmoHAPairVolInfo pair) {
        return pair.getICopyPace();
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
        return SJctrComUtility.toDecString(value);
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
