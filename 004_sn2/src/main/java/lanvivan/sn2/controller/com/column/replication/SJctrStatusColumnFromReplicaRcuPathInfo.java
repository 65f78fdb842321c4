/*
 * Shows the status of a remote connection path. A negative status becomes the bar string, status 1
 * becomes the NORMAL guidance text, and any other value uses the guidance keyed PATH_STATUS_
 * followed by the number. Sorting is numeric on the raw path status, and filtering offers
 * candidate values.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * Status of a path of a remote connection (1 normal; another status by its guidance
 * PATH_STATUS_&lt;status&gt;); sorted by the status.
 */
public class SJctrStatusColumnFromReplicaRcuPathInfo extends SJctrColumn {

    /** Status of a normal path. */
    private static final int PATH_STATUS_NORMAL = 1;

    public SJctrStatusColumnFromReplicaRcuPathInfo(String key) {
        super(key);
        setPartsId("STATUS");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int status = ((SJmoRemoteReplicationRCUPathInfo) dataList.get(0)).getIPathStatus();
        // Negative statuses are checked first, so they never reach either guidance lookup.
        if (status < 0) {
            return SJctrComUtility.STR_BAR;
        }
        if (status == PATH_STATUS_NORMAL) {
            return getTable().getComUtility().getGuidance("NORMAL");
        }
        // The key is built from the number; for example, a status of 3 looks up the guidance key
        // PATH_STATUS_3.
        return getTable().getComUtility().getGuidance("PATH_STATUS_" + status);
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
        // The raw status is the sort key, so in ascending order the rows shown as bar come before
        // all others, since their status is negative.
        return ((SJmoRemoteReplicationRCUPathInfo) getPrimaryKeyObject(dat)).getIPathStatus();
    }
}
