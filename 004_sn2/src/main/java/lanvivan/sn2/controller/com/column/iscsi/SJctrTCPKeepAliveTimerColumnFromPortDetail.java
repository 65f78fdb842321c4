/*
 * Shows an iSCSI port's TCP keep-alive timer as a number column with no filter. getNumber returns
 * the raw timer value for sorting and toDispString returns the same value as text. Non-iSCSI ports
 * sort as -1 and show a hyphen, so both methods must keep the same port check.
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

public class SJctrTCPKeepAliveTimerColumnFromPortDetail extends SJctrColumn {

    public SJctrTCPKeepAliveTimerColumnFromPortDetail(String id) {
        super(id);
        setPartsId("KEEP_ALIVE_TIME_SEC");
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
        // The number sort type sorts by getNumber rather than by the display text.
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> datMap) {
        SJmoPortDetail portInfo = (SJmoPortDetail)getPrimaryKeyObject(datMap);
        // Non-iSCSI ports get -1 so numeric sorting still has a value; the same rows display a
        // hyphen.
        if (!SJctrPortUtility.isIscsiPort(portInfo)) {
            return -1;
        }

        return portInfo.getiKeepAliveTimer();
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
        // This is the same check as in getNumber, keeping the sorted value and the shown text in
        // step.
        if (!SJctrPortUtility.isIscsiPort(portInfo)) {
            return SJctrPortUtility.STR_HYPHEN;
        }

        return String.valueOf(portInfo.getiKeepAliveTimer());
    }

}
