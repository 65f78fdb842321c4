/*
 * Shows an iSCSI port's IPv4 address, formatted by SJctrPortUtility.toDispIPv4, and a hyphen for
 * other port kinds. It needs only the port detail data kind. The default gateway and subnet mask
 * columns extend it, keeping that kind and replacing the parts ID and the field shown.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPIPv4AddrColumnFromPortDetail extends SJctrColumn {

    public SJctrTCPIPv4AddrColumnFromPortDetail(String id) {
        super(id);
        setPartsId("IP_ADDRESS");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
        // Only iSCSI ports have their address formatted; every other port falls to the hyphen.
        if (SJctrPortUtility.isIscsiPort(portInfo)) {
            return SJctrPortUtility.toDispIPv4(portInfo.getIV4IPAddress());
        }
        else {
            return SJctrPortUtility.STR_HYPHEN;
        }
    }

}
