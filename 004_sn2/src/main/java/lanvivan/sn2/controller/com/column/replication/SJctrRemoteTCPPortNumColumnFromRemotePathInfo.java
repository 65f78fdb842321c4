/*
 * Shows the TCP port number of the remote iSCSI target for a path of a remote connection.
 * getNeedModelData looks up the target path for the row. toDispString then prints that target's
 * port in decimal, or "-" when no target was found.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * TCP port number of the remote iSCSI target of a path of a remote connection ("-" for a fibre path).
 */
public class SJctrRemoteTCPPortNumColumnFromRemotePathInfo extends SJctrColumn {

    public SJctrRemoteTCPPortNumColumnFromRemotePathInfo(String key) {
        super(key);
        setPartsId("TCP_PORT_NUMBER");
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // Uses the same lookup as the IP address column, so both columns describe the same target.
        // A null result leaves the list empty.
        SJctrRemoteReplicationTargetPathInfo target = SJctrRemoteIPAddressColumnFromRemotePathInfo.findTargetPath(index, modelData);
        if (target != null) {
            list.add(target);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        // The found target is cast to the iSCSI target path type to read its port.
        return SJctrComUtility.toDecString(((SJmoIscsiTargetPathInfo) dataList.get(0)).getITcpPortNumber());
    }

    @Override
    public int getSortType() {
        // Sorts on the shown text rather than on the port number's value.
        return SORT_TYPE_STRING;
    }
}
