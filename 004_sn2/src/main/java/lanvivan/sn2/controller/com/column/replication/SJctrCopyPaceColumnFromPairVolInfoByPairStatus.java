package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Copy pace of a local pair row, shown only while the pair status is one that copies; "-" else.
 */
public class SJctrCopyPaceColumnFromPairVolInfoByPairStatus extends SJctrCopyPaceColumnFromPairVolInfo {

    public SJctrCopyPaceColumnFromPairVolInfoByPairStatus(String key) {
        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getReplicationUtility().getCopyPaceStringByPairStatus(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0));
    }
}
