package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Topology ID of a local pair row: the root primary volume with the mirror units down to the
 * pair; the pair information of the primary volume is read as for the copy type.
 */
public class SJctrTopologyIdColumnFromPairVolInfo extends SJctrCopyTypeColumnFromPairVolInfo {

    public SJctrTopologyIdColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId("TOPOLOGY_ID");
    }

    /**
     * @param dataList The pair row, then the pair information of its primary volume
     * @return Pair information of the primary volume, null when it was not found
     */
    private static SJmoLocalReplicationPairVolInfo getPVolInfo(List<?> dataList) {
        return (dataList.size() > 1) ? (SJmoLocalReplicationPairVolInfo) dataList.get(1) : null;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrComUtility util = getTable().getComUtility();
        return util.getReplicationUtility().getTopologyId(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0), getPVolInfo(dataList), util.getLdevUtility());
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_STRING;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        List<?> dataList = (List<?>) dat.get(getKey());
        if (dataList == null || dataList.isEmpty()) {
            return -1;
        }
        return SJctrReplicationUtility.getTopologyNumber((SJmoLocalReplicationPairVolInfo) dataList.get(0), getPVolInfo(dataList));
    }
}
