package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * Copy type of a remote copy (TC) pair row: the open-system or the mainframe copy.
 */
public class SJctrCopyTypeColumnFromTcPairVolInfo extends SJctrColumn {

    public SJctrCopyTypeColumnFromTcPairVolInfo(String key) {
        super(key);
        setPartsId("COPY_TYPE");
    }

    /**
     * @return Guidance parts ID of the copy type of an open-system pair
     */
    protected String getOpenCopyType() {
        return "TC_COPY";
    }

    /**
     * @return Guidance parts ID of the copy type of a mainframe pair
     */
    protected String getMainframeCopyType() {
        return "TC_MF_COPY";
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoReplicationPairVolInfo pair = (SJmoReplicationPairVolInfo) dataList.get(0);
        if (SJctrRemoteReplicationUtility.isOpen(pair)) {
            return getTable().getComUtility().getGuidance(getOpenCopyType());
        }
        if (SJctrRemoteReplicationUtility.isMainframe(pair)) {
            return getTable().getComUtility().getGuidance(getMainframeCopyType());
        }
        return SJctrComUtility.INVALID_DISPLAY;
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
