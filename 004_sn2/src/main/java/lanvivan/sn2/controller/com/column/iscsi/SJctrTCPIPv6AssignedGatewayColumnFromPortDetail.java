/*
 * Shows the IPv6 default gateway assigned to an iSCSI port and inherits the port detail data kind
 * from the link-local address column. A hyphen is shown unless the port is iSCSI and its IPv6 mode
 * is on.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPIPv6AssignedGatewayColumnFromPortDetail extends
        SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail {

    public SJctrTCPIPv6AssignedGatewayColumnFromPortDetail(String id) {
        super(id);
        setPartsId("IPV6_ASSIGN_DEF_GATEWAY");
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
        if (SJctrPortUtility.isIscsiPort(portInfo)) {
            // Both checks must pass. An iSCSI port with IPv6 mode off also reaches the hyphen.
            boolean v6Mode = portInfo.getBV6Mode();
            if (v6Mode) {
                return SJctrIscsiUtility.getIpv6AddrString(portInfo.getIV6GateWayAddress());
            }
        }

        return SJctrPortUtility.STR_HYPHEN;
    }

}
