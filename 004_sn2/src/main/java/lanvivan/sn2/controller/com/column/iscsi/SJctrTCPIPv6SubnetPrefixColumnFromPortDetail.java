/*
 * Shows the IPv6 subnet prefix size of an iSCSI port as a number column with no filter. getNumber
 * gives the value for numeric sorting and toDispString gives the text. Both require an iSCSI port
 * with IPv6 mode on, so all other rows sort as -1 and display a hyphen.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPIPv6SubnetPrefixColumnFromPortDetail extends SJctrColumn {

    public SJctrTCPIPv6SubnetPrefixColumnFromPortDetail(String id) {
        super(id);
        setPartsId("IPV6_SUBNET_PREFIX");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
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
    protected long getNumber(Map<String, Object> datMap) {
        SJmoPortDetail portInfo = (SJmoPortDetail)getPrimaryKeyObject(datMap);
        // Failing either check gives -1, so an iSCSI port with IPv6 mode off sorts together with
        // non-iSCSI ports.
        if (!SJctrPortUtility.isIscsiPort(portInfo) || !portInfo.getBV6Mode()) {
            return -1;
        }

        return portInfo.getIV6SubnetPrefixSize();
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
        // These nested checks match getNumber, so the sorted value and the shown text agree for
        // every row.
        if (SJctrPortUtility.isIscsiPort(portInfo)) {
            if (portInfo.getBV6Mode()) {
                return String.valueOf(portInfo.getIV6SubnetPrefixSize());
            }
        }

        return SJctrPortUtility.STR_HYPHEN;
    }

}
