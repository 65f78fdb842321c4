/*
 * Shows an iSCSI port's IPv4 default gateway. It inherits the port detail data kind from the IPv4
 * address column and changes only the parts ID and the field passed to the same formatter.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPIPv4DefaultGatewayColumnFromPortDetail extends SJctrTCPIPv4AddrColumnFromPortDetail {

    public SJctrTCPIPv4DefaultGatewayColumnFromPortDetail(String id) {
        super(id);
        setPartsId("IPV4_DEF_GATEWAY");
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
        // Non-iSCSI ports fall through to a hyphen instead of a formatted address.
        if (SJctrPortUtility.isIscsiPort(portInfo)) {
            return SJctrPortUtility.toDispIPv4(portInfo.getIV4GateWayAddress());
        }
        else {
            return SJctrPortUtility.STR_HYPHEN;
        }
    }

}
