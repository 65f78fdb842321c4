/*
 * Shows the copy pace of a local pair row by passing the first element of the data list to the
 * replication utility's copy pace formatter, which it reaches through the owning table. The column
 * filters by candidate values and sorts as strings. A subclass overrides toDispString to use a
 * formatter that depends on pair status.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Copy pace of a local pair row; "-" for a pair that is not an SI pair.
 */
public class SJctrCopyPaceColumnFromPairVolInfo extends SJctrColumn {

    public SJctrCopyPaceColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId("COPY_PACE");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getReplicationUtility().getCopyPaceString(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0));
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
