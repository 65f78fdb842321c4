/*
 * Table column that says whether a pool can be shrunk. It requests five model kinds: pool, pool
 * volume, LDEV, VDEV and parity group details. getNeedModelData then packs them into a fixed
 * five-slot list for one row. toDispString unpacks the slots by position and hands them to the
 * pool utility for the verdict text. The slot order is shared state between the two methods:
 * reordering either one breaks the unchecked casts in the other. The column filters by candidate
 * values and sorts as text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * Whether the pool of a pool detail row can be shrunk, from its pool volumes and their LDEVs,
 * VDEVs and parity groups.
 */
public class SJctrPoolShrinkableColumnFromPoolDetail extends SJctrColumn {

    public SJctrPoolShrinkableColumnFromPoolDetail(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_SHRINKABLE);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPoolDetail.class);
        list.add(SJmoGetPoolVolDetail.class);
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetVdevDetail.class);
        list.add(SJmoGetPgDetail.class);
        return list;
    }

    /**
     * The pool detail, its pool volumes, then the LDEV, VDEV and parity group details.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // Slot 0 holds the pool itself, the row index cast to SJmoPoolDetail.
        List<Object> list = new ArrayList<Object>();
        SJmoPoolDetail pool = (SJmoPoolDetail) index;
        list.add(pool);
        // Stays null when no pool volume record is loaded or none matches this pool, so slot 1 can
        // be null.
        List<SJmoPoolVolInfo> poolVolInfList = null;
        List<?> poolVolList = modelData.get(SJmoGetPoolVolDetail.class);
        if (poolVolList != null) {
            for (Object obj : poolVolList) {
                SJmoPoolVolDetail poolVol = (SJmoPoolVolDetail) obj;
                // Only the first record whose pool id equals this pool's id is used. For pool 3
                // and records for pools 1 and 3, the record for pool 3 supplies the list and the
                // loop stops.
                if (poolVol.getPoolId() == pool.getPoolId()) {
                    // The volume info is copied into a new list, so later changes to this list do
                    // not touch the record's own collection.
                    poolVolInfList = new ArrayList<SJmoPoolVolInfo>(poolVol.getAlPoolInfo());
                    break;
                }
            }
        }
        list.add(poolVolInfList);
        // Slots 2 to 4 are the whole loaded LDEV, VDEV and parity group lists, not narrowed to
        // this pool. Each is whatever the map holds for its kind.
        list.add(modelData.get(SJmoGetLdevDetail.class));
        list.add(modelData.get(SJmoGetVdevDetail.class));
        list.add(modelData.get(SJmoGetPgDetail.class));
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // Positions 1 to 4 are cast without checks. They must match the order built in
        // getNeedModelData: volume infos, LDEVs, VDEVs, parity groups.
        SJmoPoolDetail pool = (SJmoPoolDetail) dataList.get(0);
        return getTable().getComUtility().getPoolUtility().toPoolShrinkableDisplay(pool,
                (List<SJmoPoolVolInfo>) dataList.get(1), (List<SJmoLdevDetail>) dataList.get(2),
                (List<SJmoVdevDetail>) dataList.get(3), (List<SJmoPgDetail>) dataList.get(4));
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
