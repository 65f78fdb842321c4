package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

/**
 * Virtual LDEV ID of the LDEV of an LDEV detail row (virtual storage machine).
 */
public class SJctrVssLdevIdColumnFromVirtualLdev extends SJctrColumn {

    public SJctrVssLdevIdColumnFromVirtualLdev(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_LDEV_ID);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetHUVMVirtualLdev.class);
        return list;
    }

    /**
     * @return The virtual LDEV of the LDEV of the row (none when the LDEV has no virtual LDEV)
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        List<SJmoHUVMVirtualLdev> vLdevList = (List<SJmoHUVMVirtualLdev>) modelData.get(SJmoGetHUVMVirtualLdev.class);
        if (vLdevList != null) {
            int pos = Collections.binarySearch(vLdevList, index);
            if (pos >= 0) {
                list.add(vLdevList.get(pos));
            }
        }
        return list;
    }

    /**
     * @param dataList Model data from getNeedModelData
     * @return The virtual LDEV, null when there is none
     */
    protected SJmoHUVMVirtualLdev getVirtualLdev(List<?> dataList) {
        return (dataList == null || dataList.isEmpty()) ? null : (SJmoHUVMVirtualLdev) dataList.get(0);
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrComUtility util = getTable().getComUtility();
        return util.getRsgUtility().toDispStringVssLdevID(getVirtualLdev(dataList), util.getLdevUtility());
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
