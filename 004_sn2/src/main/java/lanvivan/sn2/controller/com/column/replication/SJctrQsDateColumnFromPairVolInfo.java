package lanvivan.sn2.controller.com.column.replication;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Date (GMT) of the snapshot data of a snapshot pair row; "-" for other pairs and for a snapshot
 * without a date. Sorted by the date.
 */
public class SJctrQsDateColumnFromPairVolInfo extends SJctrColumn {

    /** Position of a snapshot pair */
    private static final int VOLPOS_SNAPSHOT = 8388608;

    public SJctrQsDateColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_DATE);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getReplicationUtility().getSnapshotDateString(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);
        Date date = pair.getSnapShotDate();
        return (!pair.isVolPos(VOLPOS_SNAPSHOT) || date == null) ? -1 : date.getTime();
    }
}
