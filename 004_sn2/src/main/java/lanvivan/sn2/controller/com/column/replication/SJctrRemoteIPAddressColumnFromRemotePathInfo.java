/*
 * Shows the IP address of the remote iSCSI target on a remote connection path. findTargetPath is
 * package-visible and shared with the port type column. It finds the target path entry whose local
 * port and remote port both match the row's path. getNeedModelData puts only that target in the
 * list, without the row, when one is found. An empty list therefore means no target, and
 * toDispString shows "-" for it rather than the invalid marker. Otherwise the address is formatted
 * by the iSCSI utility. The column sorts as a string.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * IP address of the remote iSCSI target of a path of a remote connection ("-" for a fibre path).
 */
public class SJctrRemoteIPAddressColumnFromRemotePathInfo extends SJctrColumn {

    public SJctrRemoteIPAddressColumnFromRemotePathInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_IP_ADDRESS);
    }

    /**
     * @return the iSCSI target path (basic data SJctrRemoteReplicationTargetPathInfo) of the path's
     *         local port and remote port, null when there is none
     */
    static SJctrRemoteReplicationTargetPathInfo findTargetPath(Object index, Map<Class<?>, List<?>> modelData) {
        // Returns null when no target path list was supplied or when the index is not a path row.
        List<?> targets = modelData.get(SJctrRemoteReplicationTargetPathInfo.class);
        if (targets == null || !(index instanceof SJmoRemoteReplicationRCUPathInfo)) {
            return null;
        }
        SJmoRemoteReplicationRCUPathInfo path = (SJmoRemoteReplicationRCUPathInfo) index;
        // Scans in list order and returns the first match. Null entries are skipped.
        for (Object obj : targets) {
            SJctrRemoteReplicationTargetPathInfo target = (SJctrRemoteReplicationTargetPathInfo) obj;
            // Both ports must agree. A path with local port 3 and remote port 7 matches only a
            // target with sPort 3 and remote port ID 7.
            if (target != null && target.getSPort() == path.getSPort() && target.getRemotePortId() == path.getIRCUPortNo()) {
                return target;
            }
        }
        return null;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // Unlike most columns, the row itself is not added. The list holds the target alone, or
        // nothing.
        List<Object> list = new ArrayList<Object>();
        SJctrRemoteReplicationTargetPathInfo target = findTargetPath(index, modelData);
        if (target != null) {
            list.add(target);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // An empty list means no matching target, as for a fibre path, so "-" is shown.
            return SJctrComUtility.STR_BAR;
        }
        // The cast requires the stored target path entry to be an SJmoIscsiTargetPathInfo.
        return SJctrIscsiUtility.getIpAddressString((SJmoIscsiTargetPathInfo) dataList.get(0));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
