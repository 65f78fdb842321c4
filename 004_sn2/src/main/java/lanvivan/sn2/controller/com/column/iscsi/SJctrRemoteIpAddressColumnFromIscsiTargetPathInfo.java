/*
 * Shows the remote IP address of an iSCSI target path row by passing the first element of the data
 * list to the iSCSI utility's formatter. Sorting does not use the displayed text:
 * createObjectComparator supplies a comparator built for target path objects, so that comparator
 * decides the order over the row objects.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoIpAddressComparator;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * IP address of the remote target of an iSCSI target path row; sorted by address.
 */
public class SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo extends SJctrColumn {

    public SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_IP_ADDRESS);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return SJctrIscsiUtility.getIpAddressString((SJmoIscsiTargetPathInfo) dataList.get(0));
    }

    @Override
    protected Comparator<Object> createObjectComparator() {
        return new SJctrIscsiTargetPathInfoIpAddressComparator();
    }
}
