/*
 * Finds the snapshot group of a snapshot pair row. getNeedModelData builds a map from a packed
 * P-VOL and mirror-unit key to a snapshot group ID, once per snapshot pair list object. That map
 * is kept in the mapSource and groupMap fields across rows. Each row's key is then looked up, and
 * the group is fetched from the snapshot set manager. toDispString shows the group's name, and a
 * row gets no group unless both model kinds are present.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;

/**
 * Snapshot group of a snapshot pair row: the group whose pairs (snapshot pair list) hold the
 * P-VOL and mirror unit of the row; "-" when it is in none.
 */
public class SJctrSnapshotSetColumnFromTiPairInfo extends SJctrColumn {

    /** Snapshot pair list the group map was made from */
    private SJmoTiSnapshotPairList mapSource = null;
    /** Snapshot group ID by P-VOL and mirror unit */
    private Map<Long, Long> groupMap = new HashMap<Long, Long>();

    public SJctrSnapshotSetColumnFromTiPairInfo(String key) {
        super(key);
        setPartsId("SNAPSHOT_SET");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetTiSnapshotPairList.class);
        list.add(SJmoGetSnapshotSetInfoMgr.class);
        return list;
    }

    /**
     * Packs the P-VOL and mirror unit into one long. The P-VOL goes above bit 16, and the mask
     * keeps the short as its unsigned 16 bits, so a negative mu cannot overwrite P-VOL bits. For
     * example, pvol 5 with mu 3 gives (5 << 16) | 3 = 327683, and mu -1 becomes 0xffff.
     */
    private static long pvolMuKey(int pvol, short mu) {
        return (((long) pvol) << 16) | (mu & 0xffffL);
    }

    /**
     * @return The snapshot group of the row, none when it is not found
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        List<?> pairLists = modelData.get(SJmoGetTiSnapshotPairList.class);
        List<?> mgrList = modelData.get(SJmoGetSnapshotSetInfoMgr.class);
        if (pairLists == null || pairLists.isEmpty() || mgrList == null || mgrList.isEmpty() || mgrList.get(0) == null) {
            return list;
        }
        SJmoTiSnapshotPairList pairList = (SJmoTiSnapshotPairList) pairLists.get(0);
        // The lists are compared by reference, so the map is rebuilt only when a different list
        // object arrives. All rows read against one list share one build.
        if (pairList != mapSource) {
            groupMap = new HashMap<Long, Long>();
            SJmoTiSnapshotPair[] ssPairs = (pairList == null) ? null : pairList.getSnapshotPair();
            // A null list or null pair array iterates nothing. That leaves an empty map and no
            // group for any row.
            for (SJmoTiSnapshotPair ssPair : (ssPairs == null) ? new SJmoTiSnapshotPair[0] : ssPairs) {
                if (ssPair == null || ssPair.getPvolMu() == null) {
                    continue;
                }
                for (SJmoTiPvolMu pvolMu : ssPair.getPvolMu()) {
                    if (pvolMu != null) {
                        // When two snapshot pairs list the same P-VOL and mirror unit, the later
                        // one in the array overwrites the earlier one.
                        groupMap.put(pvolMuKey(pvolMu.getIndex(), pvolMu.getMu()), ssPair.getSnapshotID());
                    }
                }
            }
            mapSource = pairList;
        }
        SJmoLocalReplicationTiPairVolInfo pair = (SJmoLocalReplicationTiPairVolInfo) index;
        // A row without a P-VOL index cannot form a key, so it gets no group.
        if (pair.getPVolIndex() == null) {
            return list;
        }
        Long groupId = groupMap.get(pvolMuKey(pair.getPVolIndex().getIndex(), pair.getMu()));
        if (groupId != null) {
            // The group ID is narrowed to int for the manager lookup. A null group from the
            // manager also leaves the list empty.
            SJmoSnapshotSetInfo group = ((SJmoSnapshotSetInfoMgr) mgrList.get(0)).getSnapshotSetInfo(groupId.intValue());
            if (group != null) {
                list.add(group);
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        return ((SJmoSnapshotSetInfo) dataList.get(0)).getStrSnapshotSetName();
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
