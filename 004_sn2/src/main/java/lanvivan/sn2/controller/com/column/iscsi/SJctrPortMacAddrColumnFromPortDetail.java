/*
 * Formats the MAC address of a port detail row through the table's iSCSI utility. toDispString
 * reads the port detail as the first data element and returns the invalid-display string when the
 * list is null or empty. Sorting compares the displayed text.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * MAC address of the iSCSI port of a port detail row ("-" for other ports).
 */
public class SJctrPortMacAddrColumnFromPortDetail extends SJctrColumn {

    public SJctrPortMacAddrColumnFromPortDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_ISCSI_MAC_ADDRESS);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // No port check is made here, so getMacAddrString decides what a port other than iSCSI
        // displays.
        return getTable().getComUtility().getIscsiUtility().getMacAddrString((SJmoPortDetail) dataList.get(0));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
