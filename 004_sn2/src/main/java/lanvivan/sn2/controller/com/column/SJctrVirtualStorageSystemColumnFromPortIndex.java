/*
 * Shows the model and serial number of the virtual storage machine owning a port's resource group.
 * getNeedModelData finds the resource group of the port key through SJctrRsgColumnFromPortDetail.
 * It then binary-searches the virtual DKC list by that group's vbox index and returns a list
 * holding the hit, or an empty list. toDispString passes the hit, or null, to the RSG utility, so
 * an empty list does not fall back to the invalid display string as in the LDEV columns.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromPortDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * Model and serial number of the virtual storage machine of the resource group the port of a row
 * belongs to.
 */
public class SJctrVirtualStorageSystemColumnFromPortIndex extends SJctrColumn {

    public SJctrVirtualStorageSystemColumnFromPortIndex(String key) {
        super(key);
        setPartsId("MODEL_SN");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        list.add(SJmoGetRSGgetAllRsgs.class);
        list.add(SJmoGetHUVMVirtualDkc.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        List<SJmoHUVMVirtualDkc> vDkcList = (List<SJmoHUVMVirtualDkc>) modelData.get(SJmoGetHUVMVirtualDkc.class);
        // The row key is expected to be a port index, otherwise the cast fails.
        SJmoRSGgetRsg rsg = SJctrRsgColumnFromPortDetail.getBelongToRsg((SJmoPortIndex) index, modelData);
        if (rsg != null && vDkcList != null) {
            // binarySearch needs vDkcList sorted in an order consistent with comparing its
            // elements against the vbox index. Without that order a present entry can be missed.
            int pos = Collections.binarySearch(vDkcList, rsg.getRsgInfo().getVboxIndex());
            // A negative pos means no virtual DKC has that vbox index, so the list stays empty.
            if (pos >= 0) {
                list.add(vDkcList.get(pos));
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null vDkc is handed to the utility, which decides the text for a port outside any
        // virtual storage machine.
        SJmoHUVMVirtualDkc vDkc = (dataList == null || dataList.isEmpty()) ? null : (SJmoHUVMVirtualDkc) dataList.get(0);
        return getTable().getComUtility().getRsgUtility().toDispStringVssModelSerialNo(vDkc);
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
