package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Sync rate of a local pair row, from the sync rates read from the SVP that the table holds
 * (basic data SJctrViewPairSyncRateInfo, sorted); "-" when the pair status has no sync rate.
 */
public class SJctrSyncrateColumnFromPairSyncRateInfo extends SJctrColumn {

    public SJctrSyncrateColumnFromPairSyncRateInfo(String key) {
        super(key);
        setPartsId("SYNC_RATE");
    }

    /**
     * @param pair Pair row
     * @param modelData Model data of the table
     * @return Sync rate of the pair: found by its S-VOL, or by P-VOL and MU for a pair without
     *         S-VOL; null when there is none
     */
    @SuppressWarnings("unchecked")
    public static SJctrViewPairSyncRateInfo findSyncRateInfo(SJmoLocalReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
        List<SJctrViewPairSyncRateInfo> infoList = (List<SJctrViewPairSyncRateInfo>) modelData.get(SJctrViewPairSyncRateInfo.class);
        if (pair == null || infoList == null) {
            return null;
        }
        if (pair.isValidIndex()) {
            int pos = Collections.binarySearch(infoList, pair);
            return (pos < 0) ? null : infoList.get(pos);
        }
        for (SJctrViewPairSyncRateInfo info : infoList) {
            if (!info.isValidIndex() && info.getPvolIndex() != null && pair.getPVolIndex() != null
                    && info.getPvolIndex().compareTo(pair.getPVolIndex()) == 0 && info.getMuNum() == pair.getSMuNum()) {
                return info;
            }
        }
        return null;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    /**
     * @return The pair row, then its sync rate when it is found
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) index;
        list.add(pair);
        SJctrViewPairSyncRateInfo info = findSyncRateInfo(pair, modelData);
        if (info != null) {
            list.add(info);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrViewPairSyncRateInfo info = (dataList.size() > 1) ? (SJctrViewPairSyncRateInfo) dataList.get(1) : null;
        return getTable().getComUtility().getReplicationUtility().getSyncrateString(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0), info);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    /**
     * @return The sync rate, -1 when none is shown
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        List<?> dataList = (List<?>) dat.get(getKey());
        if (dataList == null || dataList.size() < 2) {
            return -1;
        }
        SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) dataList.get(0);
        SJctrViewPairSyncRateInfo info = (SJctrViewPairSyncRateInfo) dataList.get(1);
        SJctrReplicationUtility util = getTable().getComUtility().getReplicationUtility();
        return util.isEffectiveStatusViewSyncRate(pair, info.getPairstatus()) ? info.getPairrate() : -1;
    }
}
