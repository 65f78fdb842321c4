/*
 * Shows how many LU paths an LDEV detail row has. toDispString has the LDEV utility format the
 * detail at index 0 of the cell data, and getNumber sorts on the row key's getILUPathNumber.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Number of LU paths of an LDEV detail row; sorted by the number.
 */
public class SJctrPathNumFromLdevDetailColumn extends SJctrColumn {

    public SJctrPathNumFromLdevDetailColumn(String key) {
        super(key);
        setPartsId("NUM_OF_PATHS");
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
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // The first element of the cell data must be an SJmoLdevDetail.
        return getTable().getComUtility().getLdevUtility().toPathDisplay((SJmoLdevDetail) dataList.get(0));
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_NUMBER;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Assumes the row key is an SJmoLdevDetail. The port LUN subclass overrides this because
        // its row key is not one.
        return ((SJmoLdevDetail) getPrimaryKeyObject(dat)).getILUPathNumber();
    }
}
