/*
 * Finds and formats the parity group of the LDEV that an LDEV detail row's volume is connected to.
 * The row must carry the three flags getBDM, getbVvol and getbAouVvol, plus a connected index. The
 * connected LDEV's own detail is then found in the loaded LDEV detail list and formatted by
 * toArrayGroupDisplay. In every other case the bar is shown.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Parity group of the LDEV a data direct mapped virtual volume of the row is connected to; "-"
 * for other volumes.
 */
public class SJctrDataDirectMappedParityGroupIdColumnFromLdevDetail extends SJctrColumn {

    public SJctrDataDirectMappedParityGroupIdColumnFromLdevDetail(String key) {
        super(key);
        setPartsId("ARRAY_GROUP");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevDetail ldev = (SJmoLdevDetail) index;
        // The list is null when that kind was not loaded; the guard below then skips the search.
        List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
        if (ldev.getBDM() && ldev.getbVvol() && ldev.getbAouVvol() && ldev.getCnctLDEVIndex() != null && ldevList != null) {
            // Collections.binarySearch needs ldevList sorted in ascending order, under the
            // ordering it uses to compare an element with the connected index. A miss returns a
            // negative insertion value, for example -3 for a key that would go at position 2, and
            // leaves the list empty.
            int pos = Collections.binarySearch(ldevList, ldev.getCnctLDEVIndex());
            if (pos >= 0) {
                list.add(ldevList.get(pos));
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        return getTable().getComUtility().getLdevUtility().toArrayGroupDisplay((SJmoLdevDetail) dataList.get(0));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
