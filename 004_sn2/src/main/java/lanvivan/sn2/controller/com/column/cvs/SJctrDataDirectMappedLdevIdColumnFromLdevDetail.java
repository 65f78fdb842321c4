/*
 * Reads the connected LDEV ID straight off an LDEV detail row rather than from a lookup.
 * getNeedModelKind asks for LDEV detail data. getNeedModelData keeps the connected index only when
 * the row's getBDM flag is set. toDispString formats that index through the LDEV utility or falls
 * back to the bar string. getObject gives the table that same single index, taken from the stored
 * list.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the LDEV a data direct mapped volume of the row is connected to; "-" for other
 * volumes.
 */
public class SJctrDataDirectMappedLdevIdColumnFromLdevDetail extends SJctrColumn {

    public SJctrDataDirectMappedLdevIdColumnFromLdevDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_LDEV_ID);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevDetail ldev = (SJmoLdevDetail) index;
        // Both conditions are needed. A row without the flag, or with the flag but no connected
        // index, yields an empty list and so shows the bar.
        if (ldev.getBDM() && ldev.getCnctLDEVIndex() != null) {
            list.add(ldev.getCnctLDEVIndex());
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        return getTable().getComUtility().getLdevUtility().toLdevDisplay((SJmoLdevIndex) dataList.get(0));
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        // The value stored under this column's key is the list built by getNeedModelData, so it
        // holds zero or one index. An absent or empty list gives null.
        List<?> list = (List<?>) dat.get(getKey());
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }
}
