/*
 * Shows an iSCSI port's IPv6 global address. Unlike its sibling columns it makes no port-type or
 * mode check itself and returns whatever text the iSCSI utility builds from the port detail.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPIPv6GlobalAddrColumnFromPortDetail extends
        SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail {

    public SJctrTCPIPv6GlobalAddrColumnFromPortDetail(String id) {
        super(id);
        setPartsId("IPV6_GLOBAL_ADDR");
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
        // The utility is reached through getTable(), so the column must belong to a table when
        // this runs.
        SJctrIscsiUtility iscsiUtil = getTable().getComUtility().getIscsiUtility();
        return iscsiUtil.getIpv6GlobalAddrString(portInfo);

    }

}
