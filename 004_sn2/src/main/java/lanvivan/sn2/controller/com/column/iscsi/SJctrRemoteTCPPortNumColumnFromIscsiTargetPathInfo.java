/*
 * Shows the remote TCP port number of an iSCSI target path row and lets the table filter and sort
 * it as a number.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * TCP port number of the remote target of an iSCSI target path row.
 */
public class SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo extends SJctrColumn {

    public SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_TCP_PORT_NUM);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // The port is shown as plain decimal text; for example, 3260 becomes "3260".
        return String.valueOf(((SJmoIscsiTargetPathInfo) dataList.get(0)).getITcpPortNumber());
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_NUMBER;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Numeric sort and filter read the port from the row's primary key object instead of
        // parsing the displayed text. As a result 860 orders before 3260, where a string
        // comparison would put 3260 first.
        return ((SJmoIscsiTargetPathInfo) getPrimaryKeyObject(dat)).getITcpPortNumber();
    }
}
