/*
 * Shows the resource group a port belongs to as name(ID). getNeedModelKind requests port detail
 * and all-resource-groups data. getNeedModelData then uses getBelongToRsg to scan that group data
 * for the row's port and passes the matching group's info to toDispString. getBelongToRsg is
 * public and static and needs only a port and the model-data map.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * Resource group (name and ID) the port of a port detail row belongs to.
 */
public class SJctrRsgColumnFromPortDetail extends SJctrColumn {

    public SJctrRsgColumnFromPortDetail(String key) {
        super(key);
        setPartsId("RES_GRP_NAME_ID");
    }

    /**
     * @return the resource group the port belongs to, null when there is none
     */
    @SuppressWarnings("unchecked")
    public static SJmoRSGgetRsg getBelongToRsg(SJmoPortIndex port, Map<Class<?>, List<?>> modelData) {
        // The unchecked cast relies on the map holding SJmoRSGgetAllRsgs elements under the
        // SJmoGetRSGgetAllRsgs key, which getNeedModelKind requests.
        List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) modelData.get(SJmoGetRSGgetAllRsgs.class);
        // A null port, or missing or empty group data, yields null. Only the first element of the
        // group list is searched after this.
        if (port == null || allRsgsList == null || allRsgsList.isEmpty()) {
            return null;
        }
        // Groups are scanned in list order and the first group holding a matching port wins, so a
        // port listed in two groups reports the earlier one.
        for (SJmoRSGgetRsg rsg : allRsgsList.get(0).getRsgs()) {
            List<SJmoPortIndex> ports = rsg.getPorts();
            // A group with a null port list is skipped rather than causing a NullPointerException.
            if (ports == null) {
                continue;
            }
            for (SJmoPortIndex rsgPort : ports) {
                // Ports are matched on getSPort alone.
                if (rsgPort.getSPort() == port.getSPort()) {
                    return rsg;
                }
            }
        }
        return null;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        list.add(SJmoGetRSGgetAllRsgs.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoRSGgetRsg rsg = getBelongToRsg((SJmoPortIndex) index, modelData);
        // A port found in no group leaves the list empty, which toDispString shows as
        // INVALID_DISPLAY.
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
        // For example, a group named grpA with ID 3 shows grpA(3).
        return String.format("%s(%d)", rsg.getRsgName(), rsg.getRsgId());
    }

    @Override
    public int getFilterType() {
        // Filtering offers candidate values rather than free input.
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
