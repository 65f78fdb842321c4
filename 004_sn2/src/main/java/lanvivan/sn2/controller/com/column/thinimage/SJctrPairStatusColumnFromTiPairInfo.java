/*
 * Builds the status cell of a snapshot pair row. getNeedModelKind asks for pool details.
 * getNeedModelData finds the pool the pair uses by a binary search on pool ID and puts it after
 * the pair. toDispString hands the pair and that pool to the replication utility, which makes the
 * status text. Rows are filtered by picking from candidate values and sorted as strings.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Pair status of a snapshot pair row (with the state of its pool).
 */
public class SJctrPairStatusColumnFromTiPairInfo extends SJctrColumn {

    public SJctrPairStatusColumnFromTiPairInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_STATUS);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // Only pool details are requested, because the pair row itself arrives as the index
        // argument.
        list.add(SJmoGetPoolDetail.class);
        return list;
    }

    /**
     * @return The pair row, then the pool of the pair when it is found
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) index;
        list.add(pair);
        List<SJmoPoolDetail> poolList = (List<SJmoPoolDetail>) modelData.get(SJmoGetPoolDetail.class);
        // A negative pool ID marks a pair with no pool, and a null list means pool details were
        // not fetched. In either case the result holds only the pair.
        if (pair.getISVolPoolId() >= 0 && poolList != null) {
            SJmoPoolIndex pool = new SJmoPoolIndex();
            pool.setPoolId(pair.getISVolPoolId());
            // binarySearch needs the pool list sorted in the order the probe compares by. A miss
            // gives a negative position and adds nothing.
            int pos = Collections.binarySearch(poolList, pool);
            if (pos >= 0) {
                list.add(poolList.get(pos));
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // Element 1 exists only when the pool was found, so otherwise the utility receives a null
        // pool.
        SJmoPoolDetail pool = (dataList.size() > 1) ? (SJmoPoolDetail) dataList.get(1) : null;
        return getTable().getComUtility().getReplicationUtility().getCopyStatusString(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0), pool);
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
