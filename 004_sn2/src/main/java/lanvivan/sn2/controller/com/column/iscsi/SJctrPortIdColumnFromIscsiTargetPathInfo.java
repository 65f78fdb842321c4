/*
 * Shows the local port name of an iSCSI target path row, while sorting on the numeric port ID.
 * getNeedModelData stores the path at index 0 and, when found, the matching port detail at index
 * 1. toDispString shows the detail's display name. getNumber sorts on the path's own getSPort, so
 * sorting works even when no port detail was found.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Name of the local port of an iSCSI target path row, from the port detail of its port; sorted by
 * port number.
 */
public class SJctrPortIdColumnFromIscsiTargetPathInfo extends SJctrColumn {

    public SJctrPortIdColumnFromIscsiTargetPathInfo(String key) {
        super(key);
        setPartsId("PORT_ID");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoIscsiTargetPathInfo path = (SJmoIscsiTargetPathInfo) index;
        // The path is always added first, so the port detail, when present, sits at index 1 and
        // the list has one or two elements.
        list.add(path);
        Object port = SJmoPortUtility.getPortInfoByPortId(
                (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class), path.getSPort());
        if (port != null) {
            list.add(port);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A size under 2 means the port detail was not found, for example for a path whose port ID
        // is missing from the port details; the invalid-display string is then shown.
        if (dataList == null || dataList.size() < 2) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return ((SJmoPortDetail) dataList.get(1)).getStrPortDisplayName();
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        return ((SJmoIscsiTargetPathInfo) getPrimaryKeyObject(dat)).getSPort();
    }
}
