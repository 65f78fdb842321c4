/*
 * Builds the table cell for the local port of a remote connection path. getNeedModelKind asks for
 * port detail data to be fetched. getNeedModelData then pairs the path row with the port detail
 * whose ID matches the path's port. toDispString shows that port's display name when a match was
 * found, and the bare port number otherwise. Sorting ignores the displayed text and uses the
 * numeric port ID taken from the row.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Local port of a path of a remote connection; sorted by the port.
 */
public class SJctrPortIdColumnForLocalFromReplicaRcuPathInfo extends SJctrColumn {

    public SJctrPortIdColumnForLocalFromReplicaRcuPathInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_PORT_NAME);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Names the model kind this column needs, so that the modelData map passed to
        // getNeedModelData holds a port detail list under SJmoGetPortDetail.class.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // The path row always goes first, so toDispString can read it at position 0 whether or not
        // a port is found.
        list.add(index);
        Object port = SJmoPortUtility.getPortInfoByPortId((List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class),
            ((SJmoRemoteReplicationRCUPathInfo) index).getSPort());
        // The port detail is appended only when the lookup finds one. A list of size 1 therefore
        // means no matching port detail.
        if (port != null) {
            list.add(port);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // A second element exists only when getNeedModelData found the port detail, so its display
        // name is preferred.
        if (dataList.size() > 1) {
            return ((SJmoPortDetail) dataList.get(1)).getStrPortDisplayName();
        }
        // With no port detail, the raw port ID of the path is shown as a decimal string.
        return SJctrComUtility.toDecString(((SJmoRemoteReplicationRCUPathInfo) dataList.get(0)).getSPort());
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Sorts by the numeric port ID of the row's path, not by the displayed name. Rows
        // therefore order the same way whether the name or the number is shown.
        return ((SJmoRemoteReplicationRCUPathInfo) getPrimaryKeyObject(dat)).getSPort();
    }
}
