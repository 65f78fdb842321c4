package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Path group ID of a remote copy (TC) pair row whose connection is CU free (two hexadecimal
 * digits); "-" for a pair connected by CU. Sorted by the ID.
 */
public class SJctrPathGroupIdColumnFromTcPairVolInfo extends SJctrColumn {

    public SJctrPathGroupIdColumnFromTcPairVolInfo(String key) {
        super(key);
        setPartsId("PATH_GROUP_ID");
    }

    private static int getPathGroupId(SJmoTrueCopyPairVolInfo pair) {
        return (pair.getICUFree() == 1) ? pair.getIPairRCUID() : -1;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int pathGroupId = getPathGroupId((SJmoTrueCopyPairVolInfo) dataList.get(0));
        if (pathGroupId < 0) {
            return SJctrComUtility.STR_BAR;
        }
        return SJctrComUtility.toHexString(pathGroupId, 2, true);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        return getPathGroupId((SJmoTrueCopyPairVolInfo) getPrimaryKeyObject(dat));
    }
}
