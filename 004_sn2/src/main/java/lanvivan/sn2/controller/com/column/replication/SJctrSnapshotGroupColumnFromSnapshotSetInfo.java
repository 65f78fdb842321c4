/*
 * Shows the name of a snapshot set row as text and sorts it as a string; the row object is the
 * first element of the column's data list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * Name of a snapshot set (snapshot group) row.
 */
public class SJctrSnapshotGroupColumnFromSnapshotSetInfo extends SJctrColumn {

    public SJctrSnapshotGroupColumnFromSnapshotSetInfo(String key) {
        super(key);
        setPartsId("SNAPSHOT_SET");
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A missing list or a null first element gives the invalid-display string, so the cast
        // below never runs on null.
        if (dataList == null || dataList.isEmpty() || dataList.get(0) == null) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return ((SJmoSnapshotSetInfo) dataList.get(0)).getStrSnapshotSetName();
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
