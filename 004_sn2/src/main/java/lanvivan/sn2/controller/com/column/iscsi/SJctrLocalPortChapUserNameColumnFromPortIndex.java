/*
 * Shows the initiator CHAP user name for a row keyed by a port index. getNeedModelData finds the
 * port detail whose port ID matches the index's getSPort and returns it as the only element.
 * toDispString passes it to SJctrIscsiUtility.getInitiatorChapUserNameString, or shows the
 * invalid-display string when no detail was found.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * CHAP user name of the initiator of the local port of a row (a port index).
 */
public class SJctrLocalPortChapUserNameColumnFromPortIndex extends SJctrColumn {

    public SJctrLocalPortChapUserNameColumnFromPortIndex(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_USERNAME);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // The index carries only the port ID, so the full port detail has to be looked up before
        // the user name can be read.
        Object port = SJmoPortUtility.getPortInfoByPortId(
                (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class), ((SJmoPortIndex) index).getSPort());
        // A port ID absent from the loaded port details leaves the list empty.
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
        return SJctrIscsiUtility.getInitiatorChapUserNameString((SJmoPortDetail) dataList.get(0));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
