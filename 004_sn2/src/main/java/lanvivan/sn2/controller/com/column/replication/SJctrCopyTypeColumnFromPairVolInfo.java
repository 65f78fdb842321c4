/*
 * Shows the copy type of a local pair row. getNeedModelKind asks the table to fetch the local pair
 * manager. getNeedModelData builds a list holding the row's pair and, when it can be found, the
 * pair information of that pair's primary volume. toDispString passes both to the replication
 * utility's copy type formatter. The column filters by candidate values and sorts as strings.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

/**
 * Copy type of a local pair row (SI L1/L2, SI-MF, snapshot); the SI layer is read from the pair
 * information of the primary volume.
 */
public class SJctrCopyTypeColumnFromPairVolInfo extends SJctrColumn {

    public SJctrCopyTypeColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId("COPY_TYPE");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // Without this kind the manager list is absent, and every row falls back to a one-element
        // list.
        list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
        return list;
    }

    /**
     * @return The pair row, then the pair information of its primary volume when it is found
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) index;
        // The pair is always the first element, so toDispString can read index 0 without checking.
        list.add(pair);
        List<SJmoLocalReplicationPairVolInfoMgr> mgrList =
            (List<SJmoLocalReplicationPairVolInfoMgr>) modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
        // The lookup is skipped when there is no manager list, when the list is empty, when its
        // first manager is null, or when the pair has no primary volume index. Only the first
        // manager is consulted.
        if (mgrList != null && !mgrList.isEmpty() && mgrList.get(0) != null && pair.getPVolIndex() != null) {
            SJmoLocalReplicationPairVolInfo pVolInfo = mgrList.get(0).getLocalReplicationPairVolInfo(pair.getPVolIndex());
            if (pVolInfo != null) {
                list.add(pVolInfo);
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // The second element is optional, so a one-element list passes null to the formatter as
        // the primary-volume information.
        SJmoLocalReplicationPairVolInfo pVolInfo =
            (dataList.size() > 1) ? (SJmoLocalReplicationPairVolInfo) dataList.get(1) : null;
        return getTable().getComUtility().getReplicationUtility().getCopyTypeString(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0), pVolInfo);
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
