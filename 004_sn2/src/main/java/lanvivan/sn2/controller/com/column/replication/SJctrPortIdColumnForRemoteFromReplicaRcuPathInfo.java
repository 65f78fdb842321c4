/*
 * Builds the table cell for the remote storage system's port on a remote connection path.
 * getNeedModelData pairs the path row with the first remote connection entry, if the model data
 * has one. toDispString takes the path's remote port number and the connection's controller ID. It
 * looks the port up in the port name map for that controller, then passes the name through the
 * remote replication utility to get the displayed text. Sorting uses the raw remote port number.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * Port of the remote storage system of a path of a remote connection (by the model of the
 * connection); sorted by the port.
 */
public class SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo extends SJctrColumn {

    public SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_PORT_NAME);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        list.add(index);
        List<?> rcuList = modelData.get(SJmoRemoteReplicationRCUInfo.class);
        // Only the first connection entry is used. A missing list, an empty list or a null first
        // entry leaves just the path row in the list.
        if (rcuList != null && !rcuList.isEmpty() && rcuList.get(0) != null) {
            list.add(rcuList.get(0));
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int iPort = ((SJmoRemoteReplicationRCUPathInfo) dataList.get(0)).getIRCUPortNo();
        // Without a connection entry, -1 is passed as the model to the port name map lookup.
        int iModel = (dataList.size() > 1) ? ((SJmoRemoteReplicationRCUInfo) dataList.get(1)).getIControllerID() : -1;
        // The map is keyed by Short. The int port number is narrowed to short before boxing
        // because an Integer key never equals a Short key.
        String name = SJctrRemoteReplicationUtility.getPortNameMap(iModel).get(Short.valueOf((short) iPort));
        return getTable().getComUtility().getRemoteReplicationUtility().getRemotePortName(name);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Orders rows by the numeric remote port number rather than by the looked-up name.
        return ((SJmoRemoteReplicationRCUPathInfo) getPrimaryKeyObject(dat)).getIRCUPortNo();
    }
}
