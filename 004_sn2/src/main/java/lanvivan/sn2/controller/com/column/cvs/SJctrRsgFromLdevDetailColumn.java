/*
 * Picks the resource group of an LDEV row and shows it as name and ID. getNeedModelData takes the
 * first all-resource-groups entry and asks SJctrArrayGroupUtility.getBelongToRsg for the group
 * that lists the LDEV. Failing that, it asks SJctrRsgUtility for the group with ID RSG_ID_RSG0.
 * The chosen group's info is the one element toDispString formats; with no data the
 * invalid-display string is shown.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Resource group (name and ID) the LDEV of the row belongs to; an LDEV ID that no group lists (an
 * LDEV a wizard is about to make) is in resource group 0, the group of the resources not given to
 * another.
 */
public class SJctrRsgFromLdevDetailColumn extends SJctrColumn {

    public SJctrRsgFromLdevDetailColumn(String key) {
        super(key);
        setPartsId("RES_GRP_NAME_ID");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetRSGgetAllRsgs.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevIndex ldev = (SJmoLdevIndex) index;
        List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) modelData.get(SJmoGetRSGgetAllRsgs.class);
        // Without resource group data nothing can be chosen, not even the fallback, so the cell
        // shows the invalid-display string.
        if (allRsgsList == null || allRsgsList.isEmpty()) {
            return list;
        }
        SJmoRSGgetRsg rsg = SJctrArrayGroupUtility.getBelongToRsg(ldev, allRsgsList.get(0).getRsgs());
        if (rsg == null) {
            // This is reached only when no group lists the LDEV. The same rsgs list from the first
            // entry is searched, this time by group ID.
            rsg = SJctrRsgUtility.getRsgInfoByRsgId(SJctrAccountRsgDataMacro.RSG_ID_RSG0, allRsgsList.get(0).getRsgs());
        }
        // The fallback lookup can also return null, for instance when the list holds no group with
        // that ID; the list then stays empty.
        if (rsg != null) {
            list.add(rsg.getRsgInfo());
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoRSGInfo rsg = (SJmoRSGInfo) dataList.get(0);
        // For a group named RG_A with ID 5, this yields "RG_A(5)".
        return String.format("%s(%d)", rsg.getRsgName(), rsg.getRsgId());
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
