/*
 * Column for the error level of a journal copy pair row. toDispString maps the getErrLv code to
 * guidance ERROR_LEVEL_MIRROR or ERROR_LEVEL_LU, and getNumber returns the raw code as the numeric
 * sort key. The two levels are offered as filter candidates.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Error level of a journal copy (UR) pair row: what a failure of the pair suspends, the mirror (0)
 * or the LU (1).
 */
public class SJctrErrorLevelColumnFromUrPairVolInfo extends SJctrColumn {

    /**
     * Error level codes as read from getErrLv; they are the switch cases in toDispString.
     */
    private static final int ERROR_LEVEL_MIRROR = 0;
    private static final int ERROR_LEVEL_LU = 1;

    public SJctrErrorLevelColumnFromUrPairVolInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_ERRORLEVEL);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        switch (((SJmoUniversalReplicatorPairVolInfo) dataList.get(0)).getErrLv()) {
        case ERROR_LEVEL_MIRROR:
            return getTable().getComUtility().getGuidance("ERROR_LEVEL_MIRROR");
        case ERROR_LEVEL_LU:
            return getTable().getComUtility().getGuidance("ERROR_LEVEL_LU");
        // Any other code, such as 2, has no guidance and shows the invalid display string, though
        // it still sorts by its raw value.
        default:
            return SJctrComUtility.INVALID_DISPLAY;
        }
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
        return ((SJmoUniversalReplicatorPairVolInfo) getPrimaryKeyObject(dat)).getErrLv();
    }
}
