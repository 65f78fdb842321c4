package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPLTabDC;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * Link of a pool name cell: moves the list view to the pool of the row (its pool volumes and
 * virtual volumes), with the pool name cell text and the pool ID as parameters.
 */
public class SJctrPoolLinkAction extends SJctrColumnLinkAction {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        List<Object> linkActionData = new ArrayList<Object>();
        SJmoPoolIndex pool = (SJmoPoolIndex) getColumn().getPrimaryKeyObject(rowData);
        linkActionData.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
        linkActionData.add(SJctrPLTabDC.class);
        linkActionData.add(getColumn().toDispString((List<?>) rowData.get(getColumn().getKey())));
        linkActionData.add(Integer.valueOf(pool.getPoolId()));
        return linkActionData;
    }
}
