package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * Link of a port name cell: moves the list view to the port of the row (its host groups), with the
 * port name cell text and the port number as parameters.
 */
public class SJctrPortHostGroupLinkAction extends SJctrColumnLinkAction {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        List<Object> linkActionData = new ArrayList<Object>();
        SJmoPortIndex port = (SJmoPortIndex) getColumn().getPrimaryKeyObject(rowData);
        linkActionData.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
        linkActionData.add(SJctrPortSelectDC.class);
        linkActionData.add(getColumn().toDispString((List<?>) rowData.get(getColumn().getKey())));
        linkActionData.add(Short.valueOf(port.getSPort()));
        return linkActionData;
    }
}
