/*
 * Shows an iSCSI port's IPv6 link-local address. It is the base of the global address and assigned
 * gateway columns, which inherit its single port detail data kind. Its text comes entirely from
 * the iSCSI utility reached through the owning table.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail extends SJctrColumn {

    public SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail(String id) {
        super(id);
        setPartsId("IPV6_LINK_LOCAL_ADDR");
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
        // getTable() must return the owning table here, otherwise there is no utility to format
        // the address.
        SJctrIscsiUtility iscsiUtil = getTable().getComUtility().getIscsiUtility();
        return iscsiUtil.getIpv6LinkLocalAddrString(portInfo);
    }

}
