/*
 * Shows the T10 PI mode of a port as a table cell. The column requests port detail data and
 * formats element 0 of the row's data list with the table's port utility. Filtering offers
 * candidates, and sorting uses the string sort type.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * T10 PI mode of the port of a port detail row ("-" when the port does not support T10 PI).
 */
public class SJctrT10PiModeColumnFromPortDetail extends SJctrColumn {

    public SJctrT10PiModeColumnFromPortDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_T10PI_MODE);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null or empty list yields the invalid-display text rather than reading element 0.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // Element 0 must be an SJmoPortDetail, or the cast throws ClassCastException.
        return getTable().getComUtility().getPortUtility().toT10PIModeDisplay((SJmoPortDetail) dataList.get(0));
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
