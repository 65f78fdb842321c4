package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrGetUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Position (primary, secondary) of an LDEV row of the create pairs tables in the journal copy
 * (UR) pairs it already is in, from the local volumes the table holds (basic data
 * SJmoReplicationPairVolInfo, sorted); "-" for an LDEV in no such pair.
 */
public class SJctrLocalPairPositionColumnFromLdevIndex extends SJctrColumn {

    public SJctrLocalPairPositionColumnFromLdevIndex(String key) {
        super(key);
        setPartsId("PAIR_POSITION");
    }

    /**
     * @param row Row: an LDEV, or a port LUN row (SJctrPortLunTableKey)
     * @return LDEV of the row
     */
    public static SJmoLdevIndex toLdevIndex(Object row) {
        if (row instanceof SJctrPortLunTableKey) {
            SJmoPortLunDetail lun = ((SJctrPortLunTableKey) row).getPortLunDetail();
            SJmoLdevIndex ldev = new SJmoLdevIndex();
            ldev.setLdevIndex(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
            return ldev;
        }
        return (SJmoLdevIndex) row;
    }

    /**
     * @param row Row: an LDEV, or a port LUN row
     * @param modelData Model data of the table
     * @return The one journal copy pair the LDEV of the row is in (basic data
     *         SJctrGetUniversalReplicatorPairVolInfo: a list of one map from the LDEV index to that
     *         pair), null when there is none
     */
    public static SJmoUniversalReplicatorPairVolInfo findUrPair(Object row, Map<Class<?>, List<?>> modelData) {
        List<?> mapList = modelData.get(SJctrGetUniversalReplicatorPairVolInfo.class);
        if (mapList == null || mapList.isEmpty() || !(mapList.get(0) instanceof Map)) {
            return null;
        }
        return (SJmoUniversalReplicatorPairVolInfo) ((Map<?, ?>) mapList.get(0)).get(Integer.valueOf(toLdevIndex(row).getIndex()));
    }

    /**
     * @param dat Row map
     * @param key Key of the column
     * @return The first data the column found for the row, null when it found none
     */
    static Object getColumnData(Map<String, Object> dat, String key) {
        List<?> dataList = (List<?>) dat.get(key);
        return (dataList == null || dataList.isEmpty()) ? null : dataList.get(0);
    }

    /**
     * @return The local volume of the LDEV of the row when it is in a journal copy pair
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        List<SJmoReplicationPairVolInfo> localList = (List<SJmoReplicationPairVolInfo>) modelData.get(SJmoReplicationPairVolInfo.class);
        if (localList != null) {
            int pos = Collections.binarySearch(localList, toLdevIndex(index));
            if (pos >= 0) {
                list.add(localList.get(pos));
            }
        }
        return list;
    }

    /**
     * @param local Local volume
     * @return 0: primary, 1: secondary, -1: neither
     */
    private static int getValue(SJmoReplicationPairVolInfo local) {
        if (local == null) {
            return -1;
        }
        if (local.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_PVOL) || local.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_URMF_PVOL)) {
            return 0;
        }
        if (local.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_SVOL) || local.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_URMF_SVOL)) {
            return 1;
        }
        return -1;
    }

    @Override
    public String toDispString(List<?> dataList) {
        int value = getValue((dataList == null || dataList.isEmpty()) ? null : (SJmoReplicationPairVolInfo) dataList.get(0));
        if (value < 0) {
            return SJctrComUtility.STR_BAR;
        }
        return getTable().getComUtility().getGuidance(value == 0 ? SJctrGuidIdDefinition.GUIDE_PRIMARY : SJctrGuidIdDefinition.GUIDE_SECONDARY);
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
        return getValue((SJmoReplicationPairVolInfo) getColumnData(dat, getKey()));
    }
}
