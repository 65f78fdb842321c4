/*
 * Shows the LU path count for a port LUN row by looking up the LDEV detail of its LU path and
 * handing that detail to the parent column.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Number of LU paths of the LDEV of the LU path of a port LUN row.
 */
public class SJctrPathNumColumnFromPortLunTableKey extends SJctrPathNumFromLdevDetailColumn {

    public SJctrPathNumColumnFromPortLunTableKey(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoLdevDetail ldev = SJctrLdevIdColumnFromPortLunTableKey.findLdevDetailByKey(index, modelData);
        if (ldev == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(ldev, modelData);
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        List<?> data = (List<?>) dat.get(getKey());
        // Sorts on the stored cell data, because this row key is not an LDEV detail. A row without
        // a detail gets -1.
        return (data == null || data.isEmpty()) ? -1 : ((SJmoLdevDetail) data.get(0)).getILUPathNumber();
    }
}
