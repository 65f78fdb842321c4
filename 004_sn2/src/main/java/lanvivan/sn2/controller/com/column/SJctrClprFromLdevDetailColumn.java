/*
 * Shows the CLPR of an LDEV detail row. getNeedModelKind requests LDEV details and CLPR info, and
 * getNeedModelData finds the CLPR record whose number equals the LDEV's CLPR number. toDispString
 * formats that record through the LDEV utility, and getNumber sorts on the CLPR number. Filtering
 * offers candidate values.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * CLPR of an LDEV detail row; sorted by the CLPR number.
 */
public class SJctrClprFromLdevDetailColumn extends SJctrColumn {

    public SJctrClprFromLdevDetailColumn(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_CLPR);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetClprInfo.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // The index must be an LDEV detail; the port LUN subclass passes in the LDEV it resolved
        // from its key.
        SJmoLdevDetail ldev = (SJmoLdevDetail) index;
        List<SJmoClprInfo> clprList = (List<SJmoClprInfo>) modelData.get(SJmoGetClprInfo.class);
        if (clprList != null) {
            // This is a linear search. The break keeps only the first matching record, so at most
            // one CLPR is returned even if numbers repeat.
            for (SJmoClprInfo clpr : clprList) {
                if (clpr.getSClpr() == ldev.getSCLPR()) {
                    list.add(clpr);
                    break;
                }
            }
        }
        // The list is empty when CLPR info is missing or no record matches, which leads to the
        // invalid display and a sort value of -1.
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getLdevUtility().toClprDisplay((SJmoClprInfo) dataList.get(0));
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        List<?> list = (List<?>) dat.get(getKey());
        if (list == null || list.isEmpty()) {
            return -1;
        }
        // Rows sort by CLPR number, so CLPR 2 sorts as 2. Rows with no matching CLPR sort as -1,
        // below CLPR 0.
        return ((SJmoClprInfo) list.get(0)).getSClpr();
    }
}
