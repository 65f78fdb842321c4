package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * Path group ID of an HA pair row (two hexadecimal digits); sorted by the ID.
 */
public class SJctrPathGroupIdColumnFromHaPairVolInfo extends SJctrColumn {

    public SJctrPathGroupIdColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId("PATH_GROUP_ID");
    }

    /**
     * @param pair Pair row
     * @return Value of the column, -1 when the pair has none
     */
    private static int getValue(SJmoHAPairVolInfo pair) {
        return pair.getIPathGroup();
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
        return SJctrComUtility.toHexString(value, 2, true);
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
