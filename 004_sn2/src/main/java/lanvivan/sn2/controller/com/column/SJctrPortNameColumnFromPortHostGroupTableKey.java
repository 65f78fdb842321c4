/*
 * Supplies a column for host group rows with the display name of their port. getNeedModelData
 * takes the port number from the row, which may be a host group table key or a bare port index. It
 * then looks up that port's detail among the fetched ones.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Port name of a host group row (SJctrPortHostGroupTableKey, or the port index of a host group that
 * is not found); sorted by port and host group.
 */
public class SJctrPortNameColumnFromPortHostGroupTableKey extends SJctrColumn {

    public SJctrPortNameColumnFromPortHostGroupTableKey(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_PORT_NAME);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // Both row forms carry a port number; an index of any other type fails the second cast.
        short sPort = (index instanceof SJctrPortHostGroupTableKey)
                ? ((SJctrPortHostGroupTableKey) index).getPortIndex().getSPort() : ((SJmoPortIndex) index).getSPort();
        Object port = SJmoPortUtility.getPortInfoByPortId((List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class), sPort);
        // A port with no matching detail leaves the list empty, and the cell shows the invalid
        // marker.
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
        // Only the first element is read; the list holds at most one port.
        return ((SJmoPortDetail) dataList.get(0)).getStrPortDisplayName();
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_STRING;
    }
}
