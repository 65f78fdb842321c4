/*
 * Shows the model and serial number of the virtual storage machine owning an LDEV's resource
 * group. getNeedModelData looks up the group of the LDEV key in the resource group data. It
 * binary-searches the virtual DKC list by the group's vbox index and returns a list with the hit,
 * or an empty list. toDispString passes the hit, or null, to the RSG utility.
 * SJctrVirtualStorageSystemColumnFromPortLunTableKey reuses this lookup after mapping its own key
 * to an LDEV detail.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrArrayGroupUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Model and serial number of the virtual storage machine of the resource group the LDEV of an
 * LDEV detail row belongs to.
 */
public class SJctrVssModelSNoLdevColumnFromVirtualDKC extends SJctrColumn {

    public SJctrVssModelSNoLdevColumnFromVirtualDKC(String key) {
        super(key);
        setPartsId("MODEL_SN");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetRSGgetAllRsgs.class);
        list.add(SJmoGetHUVMVirtualDkc.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) modelData.get(SJmoGetRSGgetAllRsgs.class);
        List<SJmoHUVMVirtualDkc> vDkcList = (List<SJmoHUVMVirtualDkc>) modelData.get(SJmoGetHUVMVirtualDkc.class);
        // Missing resource groups or virtual DKCs give an empty list, which toDispString turns
        // into a null argument for the utility.
        if (allRsgsList == null || allRsgsList.isEmpty() || vDkcList == null) {
            return list;
        }
        // Only the first entry of the all-groups list is used, and its getRsgs result is searched
        // for the group containing the LDEV index. The row key must therefore be an LDEV index, or
        // the cast fails.
        SJmoRSGgetRsg rsg = SJctrArrayGroupUtility.getBelongToRsg((SJmoLdevIndex) index, allRsgsList.get(0).getRsgs());
        if (rsg != null) {
            // vDkcList must be sorted so that its elements compare correctly against the vbox
            // index. Otherwise binarySearch can miss a present entry.
            int pos = Collections.binarySearch(vDkcList, rsg.getRsgInfo().getVboxIndex());
            if (pos >= 0) {
                list.add(vDkcList.get(pos));
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Null means no virtual storage machine was found, and the utility chooses the text for
        // that case.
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
