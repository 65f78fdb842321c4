/*
 * Shows the port attribute of a port detail row. getNeedModelKind asks for both port details and
 * port attribute info. getNeedModelData uses the row's port ID to pick the matching attribute
 * record, and toDispString formats that record through the port utility. Filtering offers
 * candidate values, and sorting compares display strings.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Attribute (target, initiator, RCU target, external ...) of the port of a port detail row.
 */
public class SJctrAttributeColumnFromPortDetail extends SJctrColumn {

    public SJctrAttributeColumnFromPortDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_PORT_ATTRIBUTE);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        list.add(SJmoGetPortAttributeInfo.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // The attribute list may be absent from the model data; in that case the cell gets an
        // empty list.
        List<SJmoPortAttributeInfo> attrList = (List<SJmoPortAttributeInfo>) modelData.get(SJmoGetPortAttributeInfo.class);
        if (attrList != null) {
            // The row index must be a port detail. Only its port ID is used, and the port detail
            // itself is not put into the returned list.
            Object attr = SJmoPortUtility.getPortInfoByPortId(attrList, ((SJmoPortDetail) index).getSPort());
            // When there is no record for this port, the list stays empty, and toDispString shows
            // it as the invalid display.
            if (attr != null) {
                list.add(attr);
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // The first element is the attribute record added by getNeedModelData, not the port
        // detail.
        return getTable().getComUtility().getPortUtility().toPortAttributeDisplay((SJmoPortAttributeInfo) dataList.get(0));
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
