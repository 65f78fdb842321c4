/*
 * Supplies a pool table column with the result of the last tier relocation. getNeedModelData pairs
 * the row's pool detail with the monitor record of the same pool id, and toDispString lets the
 * pool utility turn the pair into text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Result of the last tier relocation of a pool detail row.
 */
public class SJctrRelocationResultColumnFromPoolDetail extends SJctrColumn {

    public SJctrRelocationResultColumnFromPoolDetail(String key) {
        super(key);
        // The parts id is given as a literal rather than a utility constant.
        setPartsId("RELOCA_RESULT");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPoolDetail.class);
        list.add(SJmoGetPbTSMMonitorOperationInfo.class);
        return list;
    }

    /**
     * The pool detail, then its monitor.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoPoolDetail pool = (SJmoPoolDetail) index;
        list.add(pool);
        SJmoPbTSMMonitorOperationInfo monitor = null;
        List<?> monitorList = modelData.get(SJmoGetPbTSMMonitorOperationInfo.class);
        if (monitorList != null) {
            // The first record whose pool id equals this pool's is taken; later records with the
            // same id are ignored.
            for (Object obj : monitorList) {
                if (((SJmoPbTSMMonitorOperationInfo) obj).getPoolId() == pool.getPoolId()) {
                    monitor = (SJmoPbTSMMonitorOperationInfo) obj;
                    break;
                }
            }
        }
        // The monitor is added even when null, keeping the pool at index 0 and the monitor at
        // index 1 as toDispString expects.
        list.add(monitor);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPoolDetail pool = (SJmoPoolDetail) dataList.get(0);
        SJmoPbTSMMonitorOperationInfo monitor = (SJmoPbTSMMonitorOperationInfo) dataList.get(1);
        SJctrComUtility util = getTable().getComUtility();
        // A null monitor, for a pool with no record or when no list was fetched, reaches the
        // utility as is.
        return util.getPoolUtility().toRelocationResultDisplay(pool, monitor);
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
