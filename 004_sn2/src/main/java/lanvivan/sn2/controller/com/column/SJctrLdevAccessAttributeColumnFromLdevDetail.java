/*
 * Shows the access attribute of an LDEV. getNeedModelData puts the row's LDEV detail first and,
 * when one is found, the matching guard info second. toDispString needs both: it passes the guard
 * status and the LDEV's getbVma and getbExtent values to the LDEV utility. An LDEV with no guard
 * info shows STR_BAR.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;

/**
 * Access attribute (guard status) of an LDEV detail row; "-" for an LDEV without one.
 */
public class SJctrLdevAccessAttributeColumnFromLdevDetail extends SJctrColumn {

    public SJctrLdevAccessAttributeColumnFromLdevDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_ACCESS_ATTRIBUTE);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetLdevGuardInfo.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevDetail ldev = (SJmoLdevDetail) index;
        list.add(ldev);
        List<SJmoLdevGuardInfo> guardList = (List<SJmoLdevGuardInfo>) modelData.get(SJmoGetLdevGuardInfo.class);
        if (guardList != null) {
            // Binary search needs the guard list sorted in the order that compares its entries
            // with an LDEV detail. A negative result means this LDEV has no guard info, so the
            // list keeps one item.
            int pos = Collections.binarySearch(guardList, ldev);
            if (pos >= 0) {
                list.add(guardList.get(pos));
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // With only the LDEV detail present there is no guard info, so an LDEV missing from the
        // guard list shows the bar.
        if (dataList.size() < 2) {
            return SJctrComUtility.STR_BAR;
        }
        SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
        SJmoLdevGuardInfo guard = (SJmoLdevGuardInfo) dataList.get(1);
        // The text comes from the guard status together with the LDEV's getbVma and getbExtent
        // values.
        return getTable().getComUtility().getLdevUtility().getGuardAttrStr(
            guard.getByLdevGuardStatus(), ldev.getbVma(), ldev.getbExtent());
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
