package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPLTabDC;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * Link of the pool name cell of a TI P-VOL row: moves the list view to the pool of the snapshot
 * data of the P-VOL, with the pool name cell text and the pool ID as parameters. Nothing to do for
 * a P-VOL without a pool.
 */
public class SJctrPoolLinkActionFromTiPvolPoolIndex extends SJctrColumnLinkAction {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        List<Object> linkActionData = new ArrayList<Object>();
        SJmoTiPvolInfo pvol = (SJmoTiPvolInfo) getColumn().getPrimaryKeyObject(rowData);
        if (pvol.getPoolid() < 0) {
            return linkActionData;
        }
        linkActionData.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
        linkActionData.add(SJctrPLTabDC.class);
        linkActionData.add(getColumn().toDispString((List<?>) rowData.get(getColumn().getKey())));
        linkActionData.add(Integer.valueOf(pvol.getPoolid()));
        return linkActionData;
    }
}
