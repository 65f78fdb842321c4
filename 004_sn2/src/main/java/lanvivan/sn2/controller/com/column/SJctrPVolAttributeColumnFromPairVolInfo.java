/*
 * Shows the attributes of the LDEV that a pair row points at. getTargetLdevIndex picks that LDEV,
 * getNeedModelData finds its LDEV detail in the model list, and toDispString has the LDEV utility
 * build the cell text from that detail. A row whose LDEV has no detail gets an empty list and the
 * invalid-display text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Attributes of the primary volume of a pair row.
 */
public class SJctrPVolAttributeColumnFromPairVolInfo extends SJctrColumn {

    public SJctrPVolAttributeColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_VOLUME_ATTRIBUTE);
    }

    /**
     * @param rowInfo Pair row
     * @return LDEV the column shows (the primary volume)
     */
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // Being protected, this can be overridden to show another volume of the pair while keeping
        // the same lookup and display.
        return ((SJmoReplicationPairVolInfo) rowInfo).getPVolIndex();
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevIndex target = getTargetLdevIndex(index);
        List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
        // A null target or a missing LDEV detail list leaves the list empty.
        if (target != null && ldevList != null) {
            // The detail list must be sorted in the order that SJmoLdevDetail.compareTo gives
            // against an LDEV index. A negative pos means no detail was found.
            int pos = Collections.binarySearch(ldevList, target);
            if (pos >= 0) {
                list.add(ldevList.get(pos));
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getLdevUtility().toLdevAttributeDisplay((SJmoLdevDetail) dataList.get(0));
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
