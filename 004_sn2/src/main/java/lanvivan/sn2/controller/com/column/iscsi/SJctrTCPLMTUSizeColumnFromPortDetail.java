/*
 * Shows a port's linked MTU size. It keeps the parent MTU column's data kind, its lack of a filter
 * and its numeric sort. It overrides getNumber and toDispString to read the linked MTU field with
 * the same iSCSI check.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPLMTUSizeColumnFromPortDetail extends SJctrTCPEMTUSizeColumnFromPortDetail {

    public SJctrTCPLMTUSizeColumnFromPortDetail(String id) {
        super(id);
        setPartsId("LINKED_MTU");
    }

    @Override
    protected long getNumber(Map<String, Object> datMap) {
        // Both overrides read the linked field. If only one were dropped, sorting and display
        // would read different fields.
        SJmoPortDetail portInfo = (SJmoPortDetail)getPrimaryKeyObject(datMap);
        if (SJctrPortUtility.isIscsiPort(portInfo)) {
            return portInfo.getILinkedMtuSize();
        }
        else {
            return -1;
        }
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
        if (SJctrPortUtility.isIscsiPort(portInfo)) {
            return String.valueOf(portInfo.getILinkedMtuSize());
        }
        else {
            return SJctrPortUtility.STR_HYPHEN;
        }
    }

}
