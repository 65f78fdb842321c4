/*
 * Defines the action menu of the journal copy pairs list. initLogicalNode turns each row of
 * MENU_DATA into menu node data, and initNode then adds every stored node as a menu item, so
 * initLogicalNode must run first. Choosing the item runs ViewSyncRateListener, which copies the
 * selected table rows into a parameter map and fires a MAKE_DIALOG_EX message naming the sync rate
 * dialog controller.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.urpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateUrDC;

/**
 * Action menu of the journal copy (UR) pairs list (rows as SJctrLocalReplicationPairsActionMenuModel):
 * the sync rates of the selected pairs (SJctrViewPairSyncRateUrDC, which refuses no pair itself).
 */
public class SJctrRemoteReplicationUrPairsActionMenuModel extends SJctrActionMenuModel {

    /**
     * Each row is one menu entry in the positional layout that createMenuNodeData reads; the
     * authorize class and the listener class are given by name, not as objects.
     */
    private static final Object[][] MENU_DATA = {
          { null, null, "ACT_SYNCHRORATE", null, "VIEW_PAIR_SYNC_RATE", null, null, null, null, SJctrDefaultAuthorize.class.getName(), ViewSyncRateListener.class.getName(), "ACT_SYNCHRORATE", 1, null }
    };

    protected void initLogicalNode() {
        super.initLogicalNode();
        for (Object[] data : MENU_DATA) {
            addNodeData(SJctrMenuNodeData.createMenuNodeData(data));
        }
    }

    @Override
    public void initNode() {
        super.initNode();
        // Every node registered by initLogicalNode becomes an item, in the iteration order of the
        // logical path map.
        for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            addItem(nodeData);
        }
    }

    /** Menu item: the sync rates of the selected pairs (cache KEY_SELECTED_REMOTE_VOL) */
    public static class ViewSyncRateListener implements SJctrItemSelectListener {
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            // Only a selection acts; an event where isSelect is false does nothing.
            if (event.isSelect()) {
                SJctrDataController dc = event.getSource().getDataController();
                Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
                // The selected rows are copied into a new list, so the parameter is a separate
                // list from the one the table returned.
                paramMap.put("KEY_SELECTED_REMOTE_VOL", new ArrayList<Object>(
                        ((SJctrTableDataModel<?, ?>) dc.getDataObjectModel(SJctrRemoteReplicationUrPairsDC.KEY_TABLE)).getSelectedRowData()));
                // The message parameter is positional: the dialog controller class first, then the
                // parameter map.
                List<Object> param = new ArrayList<Object>();
                param.add(SJctrViewPairSyncRateUrDC.class);
                param.add(paramMap);
                event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
            }
        }
    }
}
