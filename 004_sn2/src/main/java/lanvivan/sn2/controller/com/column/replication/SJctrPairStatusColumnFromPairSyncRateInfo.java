package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Pair status of a local pair row as the sync rate read from the SVP gives it (with the state of
 * the pool of a snapshot pair), from the data the table holds.
 */
public class SJctrPairStatusColumnFromPairSyncRateInfo extends SJctrColumn {

    public SJctrPairStatusColumnFromPairSyncRateInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_STATUS);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    /**
     * @return The pair row, its sync rate (null when it is not found) and the pool of the pair
     *         when it is found
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) index;
        list.add(pair);
        list.add(SJctrSyncrateColumnFromPairSyncRateInfo.findSyncRateInfo(pair, modelData));
        List<SJmoPoolDetail> poolList = (List<SJmoPoolDetail>) modelData.get(SJmoGetPoolDetail.class);
        if (pair.getISVolPoolId() >= 0 && poolList != null) {
            SJmoPoolIndex pool = new SJmoPoolIndex();
            pool.setPoolId(pair.getISVolPoolId());
            int pos = Collections.binarySearch(poolList, pool);
            if (pos >= 0) {
                list.add(poolList.get(pos));
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.size() < 2) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPoolDetail pool = (dataList.size() > 2) ? (SJmoPoolDetail) dataList.get(2) : null;
        return getTable().getComUtility().getReplicationUtility().getCopyStatusString(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0), (SJctrViewPairSyncRateInfo) dataList.get(1), pool);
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
