/*
 * Shows a port's MTU size as a number column with no filter. getNumber supplies the value for
 * numeric sorting and toDispString supplies the text. Both apply the same iSCSI check, so
 * non-iSCSI ports sort as -1 and display a hyphen. The linked-MTU column extends this class and
 * overrides both methods.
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

public class SJctrTCPEMTUSizeColumnFromPortDetail extends SJctrColumn {

    public SJctrTCPEMTUSizeColumnFromPortDetail(String id) {
        super(id);
        setPartsId("MTU");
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
        // Non-iSCSI ports get -1 so numeric sorting still has a value for them; the same rows
        // display a hyphen.
        if (SJctrPortUtility.isIscsiPort(portInfo)) {
            return portInfo.getIMtuSize();
        }
        else {
            return -1;
        }
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
        if (SJctrPortUtility.isIscsiPort(portInfo)) {
            return String.valueOf(portInfo.getIMtuSize());
        }
        else {
            return SJctrPortUtility.STR_HYPHEN;
        }
    }

}
