/*
 * Shows whether a remote connection path uses fibre or iSCSI ports. getNeedModelData adds the
 * iSCSI target path that matches the row, found by the lookup shared with the IP address column.
 * toDispString reports iSCSI when that target exists, or when the owning table is a selected-path
 * table set to the iSCSI port attribute. In every other case it reports fibre. The label comes
 * from the guidance text, and the column sorts as a string.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;

/**
 * Port type (fibre, iSCSI) of a path of a remote connection: iSCSI when the table's paths are iSCSI
 * paths or the path has an iSCSI target.
 */
public class SJctrPortTypeColumnFromReplicaRcuPathInfo extends SJctrColumn {

    public SJctrPortTypeColumnFromReplicaRcuPathInfo(String key) {
        super(key);
        setPartsId("PORT_TYPE");
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        list.add(index);
        // Matches a target only when both the local port and the remote port equal the path's. A
        // null result leaves just the row in the list.
        SJctrRemoteReplicationTargetPathInfo target = SJctrRemoteIPAddressColumnFromRemotePathInfo.findTargetPath(index, modelData);
        if (target != null) {
            list.add(target);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        Object table = getTable();
        // A size above 1 means a target was found. The table's port attribute is checked only when
        // no target matched.
        boolean iscsi = dataList.size() > 1 || (table instanceof SJctrSelectedRmPathTableDataModelBase
            && ((SJctrSelectedRmPathTableDataModelBase) table).getPortAttribute() == SJctrSelectedRmPathTableDataModelBase.PORT_ATTRIBUTE_ISCSI);
        // Picks the guidance key, so the displayed word comes from the table's guidance text, not
        // a literal.
        return getTable().getComUtility().getGuidance(iscsi ? "ISCSI" : "FIBRE");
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
