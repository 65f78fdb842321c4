/*
 * Shows whether the LDEV of a wizard row has a pinned track. getNeedModelData wraps the row's pin
 * flag in a one-element list, and toDispString has the LDEV utility turn that flag into the cell
 * text. A row that is not an SJctrLDEVDetail gets an empty list and the invalid-display text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * Pin status of an LDEV row (SJctrLDEVDetail): pinned track or normal.
 */
public class SJctrLdevPinStatusFromLdevDetailColumn extends SJctrColumn {

    public SJctrLdevPinStatusFromLdevDetailColumn(String key) {
        super(key);
        setPartsId("PIN_STATUS");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // Only wizard rows carry a pin flag, so no model data is read here, even though
        // getNeedModelKind asks for the LDEV detail kind.
        if (index instanceof SJctrLDEVDetail) {
            list.add(Boolean.valueOf(((SJctrLDEVDetail) index).getBPinStatus()));
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // Unboxes the Boolean that getNeedModelData put at index 0.
        return getTable().getComUtility().getLdevUtility().toPinStatusDisplay(((Boolean) dataList.get(0)).booleanValue());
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
