/*
 * Builds the action menu of the local replication pairs list from a fixed table of rows.
 * initLogicalNode turns each row into a menu node, and initNode adds an item for each node already
 * in the logical path map, so the nodes must be built first. Four rows use listeners from the
 * replication wizards. The two view rows use nested listeners that share openDialog, which reads
 * the selected rows of the controller's COM_TABLE and fires a dialog request carrying them.
 */
package lanvivan.sn2.controller.topwindow.replication.local.pairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrItemSelectListenerDeletePairs;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairs;
import lanvivan.sn2.controller.wizard.replication.local.suspendpairs.SJctrItemSelectListenerSuspendPairs;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateDialogDC;

/**
 * Action menu of the local replication pairs list (rows as SJctrLocalReplicationTiPvolActionMenuModel):
 * resync, suspend and delete the selected pairs, their sync rates and properties, export. The
 * listeners check the licence of the copy type of the pairs.
 */
public class SJctrLocalReplicationPairsActionMenuModel extends SJctrActionMenuModel {

    /**
     * createMenuNodeData reads each row. Rows differ in the action key, the guidance key, the
     * Authorize class, the listener class and the number near the end, which is 1 for the pair
     * actions and 0 for export.
     */
    private static final Object[][] MENU_DATA = {
          { null, null, "ACT_RESYNCPAIRS", null, "RESYNC_PAIRS", null, null, null, null, SJctrDefaultAuthorize.class.getName(), SJctrItemSelectListenerResyncPairs.class.getName(), "ACT_RESYNCPAIRS", 1, null }
        , { null, null, "ACT_SUSPENDPAIRS", null, "SUSPEND_PAIRS", null, null, null, null, SJctrDefaultAuthorize.class.getName(), SJctrItemSelectListenerSuspendPairs.class.getName(), "ACT_SUSPENDPAIRS", 1, null }
        , { null, null, "ACT_DELETEPAIRS", null, "DELETE_PAIR", null, null, null, null, SJctrDefaultAuthorize.class.getName(), SJctrItemSelectListenerDeletePairs.class.getName(), "ACT_DELETEPAIRS", 1, null }
        , { null, null, "ACT_SYNCHRORATE", null, "VIEW_PAIR_SYNC_RATE", null, null, null, null, SJctrDefaultAuthorize.class.getName(), ViewSyncRateListener.class.getName(), "ACT_SYNCHRORATE", 1, null }
        , { null, null, "ACT_PAIRPROPERTIES", null, "VIEW_PAIR_PROPERTIES", null, null, null, null, SJctrDefaultAuthorize.class.getName(), ViewPairPropertiesListener.class.getName(), "ACT_PAIRPROPERTIES", 1, null }
        , { null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null, SJctrExportAuthorize.class.getName(), SJctrItemSelectListenerExport.class.getName(), "ACT_EXPORT", 0, null }
    };

    protected void initLogicalNode() {
        // Base nodes are added first, then the rows in table order.
        super.initLogicalNode();
        for (Object[] data : MENU_DATA) {
            addNodeData(SJctrMenuNodeData.createMenuNodeData(data));
        }
    }

    @Override
    public void initNode() {
        super.initNode();
        // Items are added in the iteration order of the map's values.
        Collection<SJctrNodeData> nodeDataCol = getLogicalPathToNodeDataMap().values();
        for (SJctrNodeData nodeData : nodeDataCol) {
            addItem(nodeData);
        }
    }

    /**
     * The dialog of the selected pairs (cache KEY_SELECTED_SVOL), opened by the controller of the list.
     */
    private static void openDialog(SJctrItemSelectEvent<?> event, Class<?> dialog) {
        SJctrDataController dc = event.getSource().getDataController();
        // The controller must hold a table model under COM_TABLE. Its selected rows are copied
        // into a new list placed under KEY_SELECTED_SVOL.
        List<?> selectedPairs = ((SJctrTableDataModel<?, ?>) dc.getDataObjectModel("COM_TABLE")).getSelectedRowData();
        // With nothing selected, the attempt is logged and the SJctrError exception is thrown, so
        // no dialog event fires.
        if (selectedPairs.isEmpty()) {
            dc.getLogUty().putlog("selectChanged", "No pair is selected.");
            throw new SJctrError(209, 22, 107001).createException();
        }
        Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
        paramMap.put("KEY_SELECTED_SVOL", new ArrayList<Object>(selectedPairs));
        List<Object> param = new ArrayList<Object>();
        param.add(dialog);
        param.add(paramMap);
        // The message carries the MAKE_DIALOG_EX state, with the dialog class followed by the
        // parameter map.
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
    }

    /** Menu item: the sync rates of the selected pairs */
    public static class ViewSyncRateListener extends SJctrItemSelectListenerLReplicaBase {
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            // Only a select event opens the dialog, and a deselect is ignored. The properties
            // listener below works the same way.
            if (event.isSelect()) {
                openDialog(event, SJctrViewPairSyncRateDialogDC.class);
            }
        }
    }

    /** Menu item: the properties of the selected pairs */
    public static class ViewPairPropertiesListener extends SJctrItemSelectListenerLReplicaBase {
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                openDialog(event, SJctrViewPairPropertiesDC.class);
            }
        }
    }
}
