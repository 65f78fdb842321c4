/*
 * Shows the number of LU paths of an LDEV detail row, formatted by the pool utility from the LDEV
 * detail and the shared utility. It requests only LDEV detail data, offers no filter and sorts the
 * formatted text as strings.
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
 * Number of LU paths of an LDEV detail row.
 */
public class SJctrPoolNumberofPathsFromLdevDetailColumn extends SJctrColumn {

    public SJctrPoolNumberofPathsFromLdevDetailColumn(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_NUM_OF_PATH);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Null or empty data shows the invalid-display marker. Otherwise the first entry must be
        // an LDEV detail, not a pool detail as in the neighbouring pool columns.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
        SJctrComUtility util = getTable().getComUtility();
        return util.getPoolUtility().toNumberofPathsDisplay(ldev, util);
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_NONE;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
