/*
 * Shows the pool of a snapshot pair row as name and ID. Pool name info is requested as model data.
 * For each row, a list is built holding the pair, followed by the matching pool name entry when
 * one is found. The display step reads that list back by position and leaves the formatting to the
 * replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Pool of a snapshot pair row as "name(ID)"; "-" for a pair without a pool.
 */
public class SJctrPoolNameColumnFromPairVolInfo extends SJctrColumn {

    public SJctrPoolNameColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_PL_NAME_ID);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPoolNameInfo.class);
        return list;
    }

    /**
     * @return The pair row, then the name of its pool when it has one
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) index;
        list.add(pair);
        List<SJmoPoolNameInfo> nameList = (List<SJmoPoolNameInfo>) modelData.get(SJmoGetPoolNameInfo.class);
        // A negative pool ID means no pool, and the name list may be absent. In either case the
        // list holds only the pair.
        if (pair.getISVolPoolId() >= 0 && nameList != null) {
            SJmoPoolIndex pool = new SJmoPoolIndex();
            pool.setPoolId(pair.getISVolPoolId());
            // The name list must be sorted in the order its elements compare against a pool index.
            // A negative result means no entry, so no name is added.
            int pos = Collections.binarySearch(nameList, pool);
            if (pos >= 0) {
                list.add(nameList.get(pos));
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) dataList.get(0);
        // A pair without a pool shows the bar string before any name is looked at.
        if (pair.getISVolPoolId() < 0) {
            return SJctrComUtility.STR_BAR;
        }
        // Position 1 holds the name only because getNeedModelData appends it after the pair. When
        // no name was found, null is passed to the utility.
        SJmoPoolNameInfo name = (dataList.size() > 1) ? (SJmoPoolNameInfo) dataList.get(1) : null;
        return getTable().getComUtility().getReplicationUtility().getPoolNameIdString(pair, name);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
