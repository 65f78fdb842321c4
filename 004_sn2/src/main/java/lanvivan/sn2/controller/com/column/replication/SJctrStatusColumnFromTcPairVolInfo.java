/*
 * Shows the copy status of a TC pair row through the remote replication utility, with candidate
 * filtering. The display text comes from the first data element. The numeric sort value is the
 * pair status integer of the row object under the primary key.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Status of a remote copy (TC) pair row; sorted by the status.
 */
public class SJctrStatusColumnFromTcPairVolInfo extends SJctrColumn {

    public SJctrStatusColumnFromTcPairVolInfo(String key) {
        super(key);
        setPartsId("STATUS");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJmoTrueCopyPairVolInfo row) {
        // This pair status code is widened to long by getNumber for numeric sorting.
        return row.getIPairStatus();
    }

    @Override
    public String toDispString(List<?> dataList) {
        // An absent or empty list gives the invalid-display string before the row is cast.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoTrueCopyPairVolInfo row = (SJmoTrueCopyPairVolInfo) dataList.get(0);
        return getTable().getComUtility().getRemoteReplicationUtility().getTcCopyStatusString(row);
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
        return getValue((SJmoTrueCopyPairVolInfo) getPrimaryKeyObject(dat));
    }
}
