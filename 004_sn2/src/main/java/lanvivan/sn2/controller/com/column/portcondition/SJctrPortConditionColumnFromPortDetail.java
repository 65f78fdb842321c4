/*
 * Shows whether the port of a port condition row is used, meaning it has at least one LU path.
 * getNeedModelKind declares that the table must fetch both port details and port LUN information.
 * getNeedModelData then reduces the row's port and that LUN list to a single Boolean, and
 * toDispString maps the Boolean to the used or unused guidance text. The column filters by
 * candidate values and sorts as strings.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Use of the port of a row of the port condition view: used when LU paths are set on the port.
 */
public class SJctrPortConditionColumnFromPortDetail extends SJctrColumn {

    public SJctrPortConditionColumnFromPortDetail(String key) {
        super(key);
        setPartsId("USE");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        list.add(SJmoGetPortLunInfo.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // The row index is read as the port detail, and its port id selects the matching LUN entry
        // from the fetched list.
        SJmoPortLunInfo lun = (SJmoPortLunInfo) SJmoPortUtility.getPortInfoByPortId(
                (List<SJmoPortLunInfo>) modelData.get(SJmoGetPortLunInfo.class), ((SJmoPortDetail) index).getSPort());
        // A port with no LUN entry, or with an entry whose LUN list is empty, counts as unused.
        list.add(Boolean.valueOf(lun != null && !lun.getAlPortLun().isEmpty()));
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        boolean used = ((Boolean) dataList.get(0)).booleanValue();
        return getTable().getComUtility().getGuidance(used ? "USED" : "UNUSED");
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
