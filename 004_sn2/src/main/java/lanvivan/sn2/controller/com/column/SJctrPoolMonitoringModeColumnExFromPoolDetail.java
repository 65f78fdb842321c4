/*
 * Extends the monitoring mode column so the mode text also depends on the pool summary.
 * getNeedModelKind appends the summary kind, and getNeedModelData puts the row's pool first and
 * the first summary second. toDispString passes both to the pool utility. The parts ID, filter
 * type and sort type are inherited.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

/**
 * Monitoring mode of a pool detail row, as the pool summary (SJmoGetPoolSummary) qualifies it.
 */
public class SJctrPoolMonitoringModeColumnExFromPoolDetail extends SJctrPoolMonitoringModeColumnFromPoolDetail {

    public SJctrPoolMonitoringModeColumnExFromPoolDetail(String key) {
        super(key);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // This relies on the parent building a new ArrayList on each call, so adding here does not
        // change another caller's list.
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetPoolSummary.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        list.add(index);
        List<?> summaryList = modelData.get(SJmoGetPoolSummary.class);
        if (summaryList != null && !summaryList.isEmpty()) {
            list.add(summaryList.get(0));
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPoolDetail pool = (SJmoPoolDetail) dataList.get(0);
        // The list has only one entry when no summary data exists, so a missing second entry
        // becomes a null summary.
        SJmoPoolSummary summary = (dataList.size() > 1) ? (SJmoPoolSummary) dataList.get(1) : null;
        return getTable().getComUtility().getPoolUtility().toMonModeDisplay(pool, summary);
    }
}
