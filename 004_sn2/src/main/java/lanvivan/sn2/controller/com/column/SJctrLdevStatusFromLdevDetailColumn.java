/*
 * Shows the status of an LDEV row. getNeedModelData looks up the row's LDEV in the status list the
 * model holds and falls back to the status that a wizard row carries. toDispString then hands that
 * Integer to the LDEV utility for the cell text. A row with neither gets an empty list, which
 * shows as the invalid-display text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * Status of an LDEV row: the LDEV status the model holds for the LDEV, else the status a wizard
 * set on the row (SJctrLDEVDetail).
 */
public class SJctrLdevStatusFromLdevDetailColumn extends SJctrColumn {

    public SJctrLdevStatusFromLdevDetailColumn(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_STATUS);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetLdevStatusInfo.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        List<SJmoLdevStatusInfo> statusList = (List<SJmoLdevStatusInfo>) modelData.get(SJmoGetLdevStatusInfo.class);
        // The model status wins over the wizard value. The status list must be sorted in the order
        // that SJmoLdevStatusInfo.compareTo gives against an LDEV index, because binarySearch
        // needs it. A negative pos means there is no status entry.
        if (statusList != null && index instanceof SJmoLdevIndex) {
            int pos = Collections.binarySearch(statusList, index);
            if (pos >= 0) {
                list.add(Integer.valueOf(statusList.get(pos).getLDEVStatus()));
                return list;
            }
        }
        // Reached when the row key is not an LDEV index, when the status list is absent, or when
        // it has no entry for the LDEV.
        if (index instanceof SJctrLDEVDetail) {
            list.add(Integer.valueOf(((SJctrLDEVDetail) index).getByStatus()));
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getLdevUtility().toStatusDisplay(((Integer) dataList.get(0)).intValue());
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
