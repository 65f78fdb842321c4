/*
 * Supplies a column for LU path rows with the kind name of the port of the path. The row key gives
 * a port number, getNeedModelData finds the matching port detail among the fetched port details,
 * and toDispString reads the kind name from that detail.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Kind of the port (Fibre, iSCSI ...) of the LU path of a port LUN row.
 */
public class SJctrPortKindNameColumnFromPortLunTableKey extends SJctrColumn {

    public SJctrPortKindNameColumnFromPortLunTableKey(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_PORT_TYPE);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // Both port LUN information and port details are requested; the port details are what the
        // lookup in getNeedModelData searches.
        list.add(SJmoGetPortLunInfo.class);
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // The index must be a port LUN table key; any other row object fails this cast.
        short sPort = ((SJctrPortLunTableKey) index).getPortLunDetail().getSPort();
        Object port = SJmoPortUtility.getPortInfoByPortId((List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class), sPort);
        // A port number with no matching detail leaves the list empty, which toDispString shows as
        // the invalid marker.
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
        return ((SJmoPortDetail) dataList.get(0)).getStrPortKindName();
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
