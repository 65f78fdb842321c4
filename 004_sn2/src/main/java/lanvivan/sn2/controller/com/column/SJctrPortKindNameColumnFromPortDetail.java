/*
 * Supplies a port table column with the kind name of a port, read straight from the port detail
 * with no utility call. It filters by candidates and sorts as text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Kind of the port (Fibre, iSCSI ...) of a port detail row.
 */
public class SJctrPortKindNameColumnFromPortDetail extends SJctrColumn {

    public SJctrPortKindNameColumnFromPortDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_PORT_TYPE);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Null or empty data gives the invalid marker.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // The name is returned exactly as the detail stores it, so a null name reaches the table
        // as null.
        return ((SJmoPortDetail) dataList.get(0)).getStrPortKindName();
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
