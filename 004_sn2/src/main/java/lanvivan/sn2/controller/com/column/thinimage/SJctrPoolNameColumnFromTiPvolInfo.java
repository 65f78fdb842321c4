/*
 * Shows the pool name and ID of the snapshot data of a TI P-VOL row. It works the same way as the
 * snapshot pair version, but it keys on the P-VOL's getPoolid. The pool name record is found by a
 * binary search, formatted by the pool utility, and shown as "-" when absent. The column sorts as
 * strings.
 */
package lanvivan.sn2.controller.com.column.thinimage;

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
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * Name and ID of the pool of the snapshot data of a TI P-VOL row; "-" for a P-VOL without a pool.
 */
public class SJctrPoolNameColumnFromTiPvolInfo extends SJctrColumn {

    public SJctrPoolNameColumnFromTiPvolInfo(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_PL_NAME_ID);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPoolNameInfo.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        int poolId = ((SJmoTiPvolInfo) index).getPoolid();
        List<SJmoPoolNameInfo> nameList = (List<SJmoPoolNameInfo>) modelData.get(SJmoGetPoolNameInfo.class);
        // A negative pool ID means the P-VOL has no pool. That case, or a missing name list,
        // leaves the list empty so the cell shows "-".
        if (poolId >= 0 && nameList != null) {
            SJmoPoolIndex pool = new SJmoPoolIndex();
            pool.setPoolId(poolId);
            // binarySearch needs the name list sorted in the order the probe compares by. A miss
            // returns a negative position and adds nothing.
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
            return SJctrComUtility.STR_BAR;
        }
        return getTable().getComUtility().getPoolUtility().toPoolNameDisplay((SJmoPoolNameInfo) dataList.get(0));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
