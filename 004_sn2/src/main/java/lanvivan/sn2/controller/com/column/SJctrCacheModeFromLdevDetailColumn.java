/*
 * Shows the cache mode of an LDEV detail row. The first element of the row's data list is the LDEV
 * detail, and the pool utility formats it. The filter offers candidate values, and sorting
 * compares display strings.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Cache mode of the external volume of an LDEV detail row.
 */
public class SJctrCacheModeFromLdevDetailColumn extends SJctrColumn {

    public SJctrCacheModeFromLdevDetailColumn(String key) {
        super(key);
        // The parts ID comes from the pool utility, not from the common utility that the other
        // LDEV columns here use.
        setPartsId(SJctrPoolUtility.GUIDE_CACHE_MODE);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // An empty or missing list shows the invalid display instead of failing on get(0).
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
        SJctrComUtility util = getTable().getComUtility();
        return util.getPoolUtility().toCacheModeDisplay(ldev);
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
