/*
 * Shows the model and serial number of the remote storage system named by a quorum disk row. The
 * column filters by candidate values and sorts as text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * Remote storage system (model and serial number) of a quorum disk row.
 */
public class SJctrRemoteStorageSystemFromQuorumDiskInfo extends SJctrColumn {

    public SJctrRemoteStorageSystemFromQuorumDiskInfo(String key) {
        super(key);
        setPartsId("MODEL_SN");
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A missing or empty data list shows the invalid marker rather than "-".
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoQuorumDiskInfo quorum = (SJmoQuorumDiskInfo) dataList.get(0);
        // The remote replication utility formats the row's controller ID together with its serial
        // number, so this column matches the other model and serial number columns.
        return getTable().getComUtility().getRemoteReplicationUtility().getModelSNoString(quorum.getICtrlID(), quorum.getStrSN());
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
