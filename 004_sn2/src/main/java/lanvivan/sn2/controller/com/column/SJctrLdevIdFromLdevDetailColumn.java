package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID (LDKC:CU:LDEV) of an LDEV detail row; sorted by the LDEV index of the row.
 */
public class SJctrLdevIdFromLdevDetailColumn extends SJctrColumn {

    public SJctrLdevIdFromLdevDetailColumn(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_LDEV_ID);
    }

    /**
     * @param ldev LDEV
     * @param modelData Model data by kind class
     * @return LDEV detail of the LDEV, null when there is none
     */
    @SuppressWarnings("unchecked")
    public static SJmoLdevDetail findLdevDetail(SJmoLdevIndex ldev, Map<Class<?>, List<?>> modelData) {
        List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
        if (ldev == null || ldevList == null) {
            return null;
        }
        int pos = Collections.binarySearch(ldevList, ldev);
        return (pos < 0) ? null : ldevList.get(pos);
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
        return getTable().getComUtility().getLdevUtility().toLdevDisplay((SJmoLdevIndex) dataList.get(0));
    }
}
