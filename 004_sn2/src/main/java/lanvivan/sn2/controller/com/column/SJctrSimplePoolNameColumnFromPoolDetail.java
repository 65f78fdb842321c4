/*
 * Supplies a pool table column with the name of a pool, taken from the fetched pool name records
 * rather than from the pool detail. getNeedModelData matches the row by pool id, and toDispString
 * reads the stored name.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * Name of the pool of a pool detail row, as the pool names (SJmoGetPoolNameInfo) give it.
 */
public class SJctrSimplePoolNameColumnFromPoolDetail extends SJctrColumn {

    public SJctrSimplePoolNameColumnFromPoolDetail(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_PL_NAME);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPoolDetail.class);
        // Pool name records are requested so the lookup below has a list to search.
        list.add(SJmoGetPoolNameInfo.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // The row object must be a pool index.
        SJmoPoolIndex pool = (SJmoPoolIndex) index;
        List<SJmoPoolNameInfo> nameList = (List<SJmoPoolNameInfo>) modelData.get(SJmoGetPoolNameInfo.class);
        // Without fetched names the list stays empty, and the cell shows the invalid marker.
        if (nameList != null) {
            for (SJmoPoolNameInfo name : nameList) {
                // The first name with an equal pool id wins; e.g. a row for pool 5 takes the first
                // record with id 5, and any later one is ignored.
                if (name.getPoolId() == pool.getPoolId()) {
                    list.add(name);
                    break;
                }
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // The name is returned exactly as the record stores it.
        return ((SJmoPoolNameInfo) dataList.get(0)).getStrName();
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_STRING;
    }

    @Override
    public int getSortType() {
        // Sorting compares the names as text.
        return SORT_TYPE_STRING;
    }
}
