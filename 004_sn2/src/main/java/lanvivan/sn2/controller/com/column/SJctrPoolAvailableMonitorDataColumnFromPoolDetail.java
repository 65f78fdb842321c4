/*
 * Shows which monitoring data a pool can use. getNeedModelData builds a three-element list: the
 * pool detail, the monitor operation entry with the same pool ID or null, and the first pool
 * summary or null. toDispString unpacks the same positions, so the list order is the contract
 * between the two methods.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

/**
 * Monitoring data available for relocation of a pool detail row.
 */
public class SJctrPoolAvailableMonitorDataColumnFromPoolDetail extends SJctrColumn {

    public SJctrPoolAvailableMonitorDataColumnFromPoolDetail(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_AVAILABLE_MONITOR_DATA);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPoolDetail.class);
        list.add(SJmoGetPbTSMMonitorOperationInfo.class);
        list.add(SJmoGetPoolSummary.class);
        return list;
    }

    /**
     * The pool detail, then its monitor, the summary.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // Casts without a check, so the row key must be an SJmoPoolDetail.
        SJmoPoolDetail pool = (SJmoPoolDetail) index;
        list.add(pool);
        SJmoPbTSMMonitorOperationInfo monitor = null;
        List<?> monitorList = modelData.get(SJmoGetPbTSMMonitorOperationInfo.class);
        if (monitorList != null) {
            // A linear scan by pool ID, so the monitor list needs no order and the first match
            // wins. For pool ID 3, the entry whose getPoolId returns 3 is kept.
            for (Object obj : monitorList) {
                if (((SJmoPbTSMMonitorOperationInfo) obj).getPoolId() == pool.getPoolId()) {
                    monitor = (SJmoPbTSMMonitorOperationInfo) obj;
                    break;
                }
            }
        }
        // Added even when null, so the monitor stays at index 1 and the summary at index 2.
        list.add(monitor);
        List<?> summaryList = modelData.get(SJmoGetPoolSummary.class);
        // Only the first summary is used. A missing or empty summary list puts null at index 2.
        list.add((summaryList == null || summaryList.isEmpty()) ? null : summaryList.get(0));
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPoolDetail pool = (SJmoPoolDetail) dataList.get(0);
        SJmoPbTSMMonitorOperationInfo monitor = (SJmoPbTSMMonitorOperationInfo) dataList.get(1);
        SJmoPoolSummary summary = (SJmoPoolSummary) dataList.get(2);
        SJctrComUtility util = getTable().getComUtility();
        // The utility takes the monitor first, then the pool and the summary, which is not the
        // order of the list.
        return util.getPoolUtility().toAvailableMonitorDataDisplay(monitor, pool, summary);
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_STRING;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
