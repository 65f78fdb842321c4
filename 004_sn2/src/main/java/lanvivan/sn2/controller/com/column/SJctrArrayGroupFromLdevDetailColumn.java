/*
 * Shows the parity group of an LDEV detail row through the LDEV utility. Rows are filtered on the
 * display text but sorted numerically, on a key packed from the LDEV's two parity group numbers.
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
 * Parity group of an LDEV detail row ("-" for a volume without one).
 */
public class SJctrArrayGroupFromLdevDetailColumn extends SJctrColumn {

    public SJctrArrayGroupFromLdevDetailColumn(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_AG);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // An empty data list shows the invalid display rather than reading a missing first
        // element.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
        return getTable().getComUtility().getLdevUtility().toArrayGroupDisplay(ldev);
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_STRING;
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
        SJmoLdevDetail ldev = (SJmoLdevDetail) list.get(0);
        // A negative value in either part means the LDEV has no parity group; such rows get -1,
        // which is below any packed key.
        if (ldev.getIFB4() < 0 || ldev.getIPG() < 0) {
            return -1;
        }
        // Puts the first number in the high bits and the second in the low 16, so rows order by
        // the first number and then the second; for example 1 and 3 give 65536 + 3 = 65539. The
        // long cast keeps the shift from overflowing int, and the order holds while the second
        // number stays below 65536.
        return ((long) ldev.getIFB4() << 16) + ldev.getIPG();
    }
}
