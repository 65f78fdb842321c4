/*
 * Shows the snapshot set name of a local replication pair row. getNeedModelKind asks for the
 * snapshot set manager. getNeedModelData builds a list with the row first and then the manager, if
 * one was fetched. toDispString passes both to the replication utility, so it depends on that
 * order of elements. Filtering offers candidate values, and sorting is by string.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;

/**
 * Snapshot set (group) name of a snapshot pair row; "-" for other pairs.
 */
public class SJctrSnapshotSetColumnFromPairVolInfo extends SJctrColumn {

    public SJctrSnapshotSetColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId("SNAPSHOT_SET");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetSnapshotSetInfoMgr.class);
        return list;
    }

    /**
     * @return The pair row, then the snapshot set manager when there is one
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        list.add(index);
        List<?> mgrList = modelData.get(SJmoGetSnapshotSetInfoMgr.class);
        // The manager is added only when the fetched list is non-null, non-empty and starts with a
        // non-null entry. Otherwise the list holds just the row, and toDispString passes a null
        // manager.
        if (mgrList != null && !mgrList.isEmpty() && mgrList.get(0) != null) {
            list.add(mgrList.get(0));
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // Position 1 holds the manager only when getNeedModelData found one; a one-element list
        // yields null here.
        SJmoSnapshotSetInfoMgr mgr = (dataList.size() > 1) ? (SJmoSnapshotSetInfoMgr) dataList.get(1) : null;
        return getTable().getComUtility().getReplicationUtility().getSnapshotSetString(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0), mgr);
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
