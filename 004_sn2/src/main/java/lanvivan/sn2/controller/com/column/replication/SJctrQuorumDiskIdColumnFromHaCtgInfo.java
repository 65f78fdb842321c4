/*
 * Shows the quorum disk of an HA consistency group row. The displayed text comes from the HA
 * utility, which formats the whole row. Sorting uses the row's numeric quorum ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * Quorum disk of an HA consistency group row.
 */
public class SJctrQuorumDiskIdColumnFromHaCtgInfo extends SJctrColumn {

    public SJctrQuorumDiskIdColumnFromHaCtgInfo(String key) {
        super(key);
        setPartsId("QUORUM_DISK_ID");
    }

    /**
     * The sort value is the row's quorum ID, taken unchanged.
     */
    private static int getValue(SJctrHaCtgInfo row) {
        return row.getQuorumId();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrHaCtgInfo row = (SJctrHaCtgInfo) dataList.get(0);
        // Hands the whole row to the HA utility, so the displayed text and the sort value come
        // from separate code paths.
        return getTable().getComUtility().getHaUtility().getHaCtgQuorumDiskIdString(row);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Sorts numerically on the quorum ID returned by getValue.
        return getValue((SJctrHaCtgInfo) getPrimaryKeyObject(dat));
    }
}
