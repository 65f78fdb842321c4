/*
 * Turns the CHAP user name of a port detail row into a localized yes or no guidance. No data step
 * is overridden here, so toDispString reads the port detail as the first data element. A port
 * other than iSCSI shows the hyphen, and a null or empty data list shows the invalid-display
 * string.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Whether the iSCSI port of a port detail row authenticates with a CHAP user ("-" for other
 * ports).
 */
public class SJctrChapUsedColumnFromPortDetail extends SJctrColumn {

    public SJctrChapUsedColumnFromPortDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_CHAP_USED);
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
        SJmoPortDetail port = (SJmoPortDetail) dataList.get(0);
        if (!SJctrPortUtility.isIscsiPort(port)) {
            return SJctrPortUtility.STR_HYPHEN;
        }
        // A null user name and an empty one both count as not used. For example, "" gives the
        // GUID_NO guidance, while any name of one or more characters gives GUID_YES.
        boolean used = port.getStrUserName() != null && port.getStrUserName().length() > 0;
        return getTable().getComUtility().getGuidance(used ? SJctrComUtility.GUID_YES : SJctrComUtility.GUID_NO);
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
