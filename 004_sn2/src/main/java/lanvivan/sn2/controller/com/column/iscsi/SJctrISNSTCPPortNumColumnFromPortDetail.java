/*
 * Displays the iSNS TCP port number of a port detail row through the table's iSCSI utility, but
 * sorts on the raw number instead of the text. toDispString reads the port detail as the first
 * data element. getNumber reads it from the row's primary key object. No filter is offered, and a
 * null or empty data list shows the invalid-display string.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * TCP port number of the iSNS server of a port detail row; -1 sorts the ports other than iSCSI first.
 */
public class SJctrISNSTCPPortNumColumnFromPortDetail extends SJctrColumn {

    public SJctrISNSTCPPortNumColumnFromPortDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_ISNS_TCPPORTNUM);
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
        return getTable().getComUtility().getIscsiUtility().getIsnsTcpPortNumString(port);
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_NONE;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoPortDetail port = (SJmoPortDetail) getPrimaryKeyObject(dat);
        // iSCSI ports sort by getIIsnsTcpPortNumber. Any other port gets -1, so in ascending order
        // it comes before every port number of 0 or more; for example, -1 sorts before 3205.
        return SJctrPortUtility.isIscsiPort(port) ? port.getIIsnsTcpPortNumber() : -1;
    }
}
