/*
 * Serves as the table model for the VPGElement rows of one PathGroupElement, and builds the
 * right-click menu of volume and path actions for those rows. The constructor creates every menu
 * action once. Each leaf action logs through RJCom.putLog and then calls an onSelect handler. Most
 * handlers pass the selected VPGElements to a request method on pathGroup; the two information
 * handlers instead open a dialog for the first selected element. Before each popup is built,
 * updateActionsStatus enables or disables every action from three inputs: the table's editability,
 * the PresetManager permissions checked through Operation.isPossibleTo, and pathGroup's can checks
 * on the current selection.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.Operation;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.data.PresetManager;

public class VPGTableDataModel extends AbstractTableDataModel
{

    /**
     * updateActionsStatus runs before the array is built, so each action's enabled flag reflects
     * the selection and permissions at the time this menu is created.
     */
    protected JPopupMenu createPopupMenu()
    {
        updateActionsStatus();
        RJcMenuAction actions[] =
        {
            pathInfoAction, ldevInfoAction, new RJcMenuAction(), deleteVolumeAction, new RJcMenuAction(), disconnectVolumeAction, checkpathAction, new RJcMenuAction(), changeCacheAction,
            inflowControlAction
        };
        return new RJcPopupMenu(actions);
    }

    public VPGElement[] getSelectedVPGElements()
    {
        // The selected rows are mapped to their elements, and only VPGElements are kept.
        int selectedRows[] = getSelectedRows();
        return getVPGElements(selectedRows);
    }

    /**
     * Rows whose element is not a VPGElement are dropped, and the remaining elements keep row
     * order. For example, with rows {0, 3, 5} where row 3 holds another element type, two elements
     * are returned. The result can be empty but is never null.
     */
    public VPGElement[] getVPGElements(int rows[])
    {
        RJcElement allElements[] = getElements(rows);
        int elementCount = allElements.length;
        ArrayList matchedList = new ArrayList();
        // The element count is an upper bound on the result size, so the list never has to regrow.
        matchedList.ensureCapacity(elementCount);
        for(int i = 0; i < elementCount; i++)
        {
            RJcElement element = allElements[i];
            if(element instanceof VPGElement)
                matchedList.add(element);
        }

        // The zero-length typed array only supplies the runtime type, so toArray allocates a
        // VPGElement array of the exact matched size.
        VPGElement asIs[] = new VPGElement[0];
        return (VPGElement[])matchedList.toArray(asIs);
    }

    /**
     * pathGroup must be non-null, because every editing check and every request goes through it.
     * The two submenu parents (changeCacheAction and inflowControlAction) override only toString;
     * their work happens in the sub-actions attached with setSubItems.
     */
    public VPGTableDataModel(PathGroupElement pathGroup)
    {
        this.pathGroup = pathGroup;
        String actionID = LocalGuidance.MENU_PATHINFORMATION.getItemID();
        // Each action's toString returns its "Name" value, so the action prints as its menu text.
        pathInfoAction = new RJcMenuAction(actionID) {

            public void actionPerformed(ActionEvent event)
            {

                RJCom.putLog(RJDataControl.getDataControl(),"[ExDevice_LU]","VPGDataModel","[VPGDataModel] PathInformation Open.", 0);
                onSelectPathInfo(event);
            }

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        actionID = LocalGuidance.MENU_LDEVINFORMATION.getItemID();
        ldevInfoAction = new RJcMenuAction(actionID) {

            public void actionPerformed(ActionEvent event)
            {

                RJCom.putLog(RJDataControl.getDataControl(),"[ExDevice_LU]","VPGDataModel","[VPGDataModel] LDEVInformation Open.", 0);
                onSelectLDEVInfo(event);
            }

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        actionID = LocalGuidance.MENU_DELETEVOLUME.getItemID();
        deleteVolumeAction = new RJcMenuAction(actionID) {

            public void actionPerformed(ActionEvent event)
            {

                RJCom.putLog(RJDataControl.getDataControl(),"[ExDevice_LU]","VPGDataModel","[VPGDataModel] Delete Volume.", 0);
                onSelectDeleteVolume(event);
            }

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        actionID = LocalGuidance.MENU_DISCONNECTVOLUME.getItemID();
        disconnectVolumeAction = new RJcMenuAction(actionID) {

            public void actionPerformed(ActionEvent event)
            {

                RJCom.putLog(RJDataControl.getDataControl(),"[ExDevice_LU]","VPGDataModel","[VPGDataModel] Disconnect Volume.", 0);
                onSelectDisconnectVolume(event);
            }

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        actionID = LocalGuidance.MENU_CHECKPATH.getItemID();
        checkpathAction = new RJcMenuAction(actionID) {

            public void actionPerformed(ActionEvent event)
            {

                RJCom.putLog(RJDataControl.getDataControl(),"[ExDevice_LU]","VPGDataModel","[VPGDataModel] Check Path.", 0);
                onSelectCheckPath(event);
            }

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        // The cache and inflow enable actions share the MENU_TOENABLE item ID, and the two disable
        // actions share MENU_TODISABLE. They are still separate objects, each placed under a
        // different parent submenu.
        actionID = LocalGuidance.MENU_TOENABLE.getItemID();
        toCacheEnableAction = new RJcMenuAction(actionID) {

            public void actionPerformed(ActionEvent event)
            {

                RJCom.putLog(RJDataControl.getDataControl(),"[ExDevice_LU]","VPGDataModel","[VPGDataModel] CacheMode Enable.", 0);
                onSelectCacheToEnable(event);
            }

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        actionID = LocalGuidance.MENU_TODISABLE.getItemID();
        toCacheDisableAction = new RJcMenuAction(actionID) {

            public void actionPerformed(ActionEvent event)
            {

                RJCom.putLog(RJDataControl.getDataControl(),"[ExDevice_LU]","VPGDataModel","[VPGDataModel] CacheMode Disable.", 0);
                onSelectCacheToDisable(event);
            }

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        RJcMenuAction subActions[] =
        {
            toCacheEnableAction, toCacheDisableAction
        };
        actionID = LocalGuidance.MENU_CHANGECACHEMODE.getItemID();
        changeCacheAction = new RJcMenuAction(actionID) {

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        // The enable and disable actions for cache mode appear only as children of
        // changeCacheAction, not in the top-level menu array.
        changeCacheAction.setSubItems(subActions);
        actionID = LocalGuidance.MENU_TOENABLE.getItemID();
        toInflowEnableAction = new RJcMenuAction(actionID) {

            public void actionPerformed(ActionEvent event)
            {

                RJCom.putLog(RJDataControl.getDataControl(),"[ExDevice_LU]","VPGDataModel","[VPGDataModel] InflowControl Enable.", 0);
                onSelectInflowToEnable(event);
            }

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        actionID = LocalGuidance.MENU_TODISABLE.getItemID();
        toInflowDisableAction = new RJcMenuAction(actionID) {

            public void actionPerformed(ActionEvent event)
            {

                RJCom.putLog(RJDataControl.getDataControl(),"[ExDevice_LU]","VPGDataModel","[VPGDataModel] InflowControl disable.", 0);
                onSelectInflowToDisable(event);
            }

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        RJcMenuAction inflowActions[] =
        {
            toInflowEnableAction, toInflowDisableAction
        };
        actionID = LocalGuidance.MENU_INFLOWCONTROL.getItemID();
        inflowControlAction = new RJcMenuAction(actionID) {

            public String toString()
            {
                return (String)getValue("Name");
            }

        };
        inflowControlAction.setSubItems(inflowActions);
        // AUTO_RESIZE_OFF is the JTable mode in which column widths are not stretched or shrunk to
        // fit the table width, so the widths from the column infos are kept.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    /**
     * The column array is created on first call and then reused for every later call. Its twelve
     * entries are in fixed display order, so reordering them changes the column order.
     */
    public TableColumnInfo[] getColumnInfos()
    {
        if(headers == null)
            headers = (new TableColumnInfo[] {
                new ExternalGroupColumnInfo(), new LDEVColumnInfo(), new CharacteristicColumnInfo(), new DeviceColumnInfo(), new LBACapacityColumnInfo(), new CacheModeColumnInfo(), new InflowControlColumnInfo(), new PathModeColumnInfo(),
                new DeviceInfoColumnInfo(), new DeviceStatusColumnInfo(), new ProgressColumnInfo(), new Characteristic2ColumnInfo()
            });
        return headers;
    }

    /**
     * The two information actions need exactly one selected VPGElement. Each editing action needs
     * all three of the following: the table is editable, Operation.isPossibleTo permits its
     * LocalOperation, and pathGroup accepts the current selection. A submenu parent is enabled
     * only when at least one of its two children is enabled. All eleven flags are computed first
     * and only then applied to the actions.
     */
    private void updateActionsStatus()
    {
        boolean pathInfoEnabled = false;
        boolean ldevInfoEnabled = false;
        // every editing action starts from the table's editable state
        boolean deleteVolumeEnabled = isEditable(13, 1);
        boolean disconnectVolumeEnabled = deleteVolumeEnabled;
        boolean checkpathEnabled = deleteVolumeEnabled;
        boolean changeCacheEnabled = deleteVolumeEnabled;
        boolean toCacheEnableEnabled = deleteVolumeEnabled;
        boolean toCacheDisableEnabled = deleteVolumeEnabled;
        boolean inflowControlEnabled = deleteVolumeEnabled;
        boolean toInflowEnableEnabled = deleteVolumeEnabled;
        boolean toInflowDisableEnabled = deleteVolumeEnabled;
        // The count below uses the filtered selection, so selected rows that are not VPGElements
        // do not count.
        VPGElement selectedElements[] = getSelectedVPGElements();
        // When zero or two or more VPGElements are selected, both information actions stay
        // disabled.
        if(selectedElements.length == 1)
        {
            pathInfoEnabled = true;
            ldevInfoEnabled = true;
        }
        // Worked example: if the table is editable and DELETE_VOLUME is permitted, but
        // canDeleteVolume rejects the selection, the action ends disabled. A false at any of the
        // three levels disables it.
        if(deleteVolumeEnabled)
            if(Operation.isPossibleTo(PresetManager.getInstance(), LocalOperation.DELETE_VOLUME))
                if(pathGroup.canDeleteVolume(selectedElements))
                    deleteVolumeEnabled = true;
                else
                    deleteVolumeEnabled = false;
            else
                deleteVolumeEnabled = false;
        if(disconnectVolumeEnabled)
            if(Operation.isPossibleTo(PresetManager.getInstance(), LocalOperation.DISCONNECT_VOLUME))
                if(pathGroup.canDisconnectVolume(selectedElements))
                    disconnectVolumeEnabled = true;
                else
                    disconnectVolumeEnabled = false;
            else
                disconnectVolumeEnabled = false;
        if(checkpathEnabled)
            if(Operation.isPossibleTo(PresetManager.getInstance(), LocalOperation.CHECK_PATHS))
                if(pathGroup.canCheckPath(selectedElements))
                    checkpathEnabled = true;
                else
                    checkpathEnabled = false;
            else
                checkpathEnabled = false;
        // If the table is not editable, this block is skipped, and the parent and both children
        // keep the false value they started with.
        if(changeCacheEnabled)
        {
            // The same PresetManager instance is used for both the enable check and the disable
            // check.
            PresetManager oper = PresetManager.getInstance();
            if(Operation.isPossibleTo(oper, LocalOperation.CHANGE_CACHEMODE_ENABLE))
                if(pathGroup.canChangeCacheMode(selectedElements, true))
                    toCacheEnableEnabled = true;
                else
                    toCacheEnableEnabled = false;
            else
                toCacheEnableEnabled = false;
            if(Operation.isPossibleTo(oper, LocalOperation.CHANGE_CACHEMODE_DISABLE))
                if(pathGroup.canChangeCacheMode(selectedElements, false))
                    toCacheDisableEnabled = true;
                else
                    toCacheDisableEnabled = false;
            else
                toCacheDisableEnabled = false;
            // Worked example: if enabling is permitted but disabling is refused, the parent stays
            // enabled and only its enable child is active.
            if(toCacheEnableEnabled || toCacheDisableEnabled)
                changeCacheEnabled = true;
            else
                changeCacheEnabled = false;
        }
        if(inflowControlEnabled)
        {
            PresetManager oper = PresetManager.getInstance();
            if(Operation.isPossibleTo(oper, LocalOperation.CHANGE_INFLOWCONTROL_ENABLE))
                if(pathGroup.canChangeInflowControl(selectedElements, true))
                    toInflowEnableEnabled = true;
                else
                    toInflowEnableEnabled = false;
            else
                toInflowEnableEnabled = false;
            if(Operation.isPossibleTo(oper, LocalOperation.CHANGE_INFLOWCONTROL_DISABLE))
                if(pathGroup.canChangeInflowControl(selectedElements, false))
                    toInflowDisableEnabled = true;
                else
                    toInflowDisableEnabled = false;
            else
                toInflowDisableEnabled = false;
            if(toInflowEnableEnabled || toInflowDisableEnabled)
                inflowControlEnabled = true;
            else
                inflowControlEnabled = false;
        }
        // Only here are the computed flags written to the actions. Up to this point, the actions
        // keep the state from the previous popup.
        pathInfoAction.setEnabled(pathInfoEnabled);
        ldevInfoAction.setEnabled(ldevInfoEnabled);
        deleteVolumeAction.setEnabled(deleteVolumeEnabled);
        disconnectVolumeAction.setEnabled(disconnectVolumeEnabled);
        checkpathAction.setEnabled(checkpathEnabled);
        changeCacheAction.setEnabled(changeCacheEnabled);
        toCacheEnableAction.setEnabled(toCacheEnableEnabled);
        toCacheDisableAction.setEnabled(toCacheDisableEnabled);
        inflowControlAction.setEnabled(inflowControlEnabled);
        toInflowEnableAction.setEnabled(toInflowEnableEnabled);
        toInflowDisableAction.setEnabled(toInflowDisableEnabled);
    }

    /**
     * Only the first selected VPGElement is shown. When nothing is selected, no dialog opens.
     */
    final void onSelectPathInfo(ActionEvent event)
    {
        VPGElement selection[] = getSelectedVPGElements();
        if(selection != null && selection.length > 0)
        {
            VPGElement operand = selection[0];
            JFrame baseFrame = getPopupMenuOwnerFrame(event);
            PathInformationPanel pathInfoPanel = new PathInformationPanel();
            pathInfoPanel.setVPGElement(operand);
            pathInfoPanel.createDialogWindow(baseFrame, RJComDef.DlgTitle).setVisible(true);
        }
    }

    /**
     * The wait cursor covers only the construction and filling of the panel. The finally block
     * restores the normal cursor even if either step throws, and in that case the exception still
     * propagates and no dialog is shown.
     */
    final void onSelectLDEVInfo(ActionEvent event)
    {
        VPGElement selection[] = getSelectedVPGElements();
        if(selection != null && selection.length > 0)
        {
            VPGElement operand = selection[0];
            JFrame baseFrame = getPopupMenuOwnerFrame(event);
            LDEVInformationPanel ldevInfoPanel = null;
            try
            {
                RJCom.waitCursor(baseFrame);
                ldevInfoPanel = new LDEVInformationPanel();
                ldevInfoPanel.setVPGElement(operand);
            }
            finally
            {
                RJCom.defCursor(baseFrame);
            }
            // The dialog is made visible only after the cursor has been restored.
            ldevInfoPanel.createDialogWindow(baseFrame, RJComDef.DlgTitle).setVisible(true);
        }
    }

    /**
     * The whole filtered selection is forwarded, and pathGroup decides how the request is carried
     * out.
     */
    final void onSelectDeleteVolume(ActionEvent event)
    {
        VPGElement elements[] = getSelectedVPGElements();
        pathGroup.requestDeleteVolume(elements);
    }

    final void onSelectDisconnectVolume(ActionEvent event)
    {
        VPGElement elements[] = getSelectedVPGElements();
        pathGroup.requestDisconnectVolume(elements);
    }

    final void onSelectCheckPath(ActionEvent event)
    {
        VPGElement elements[] = getSelectedVPGElements();
        pathGroup.requestCheckPath(elements);
    }

    /**
     * The boolean argument chooses the direction: true requests cache mode enabled, false requests
     * it disabled.
     */
    final void onSelectCacheToEnable(ActionEvent event)
    {
        VPGElement elements[] = getSelectedVPGElements();
        pathGroup.requestChangeCacheMode(elements, true);
    }

    final void onSelectCacheToDisable(ActionEvent event)
    {
        VPGElement elements[] = getSelectedVPGElements();
        pathGroup.requestChangeCacheMode(elements, false);
    }

    /**
     * As with cache mode, true asks pathGroup to enable inflow control and false asks it to
     * disable it.
     */
    final void onSelectInflowToEnable(ActionEvent event)
    {
        VPGElement elements[] = getSelectedVPGElements();
        pathGroup.requestChangeInflowControl(elements, true);
    }

    final void onSelectInflowToDisable(ActionEvent event)
    {
        VPGElement elements[] = getSelectedVPGElements();
        pathGroup.requestChangeInflowControl(elements, false);
    }

    /**
     * Null until getColumnInfos first runs, after which it holds the shared column array.
     */
    private TableColumnInfo headers[];
    /**
     * Supplies both the permission checks in updateActionsStatus and the targets of every request
     * handler.
     */
    private PathGroupElement pathGroup;
    private RJcMenuAction pathInfoAction;
    private RJcMenuAction ldevInfoAction;
    private RJcMenuAction deleteVolumeAction;
    private RJcMenuAction disconnectVolumeAction;
    private RJcMenuAction checkpathAction;
    private RJcMenuAction changeCacheAction;
    private RJcMenuAction toCacheEnableAction;
    private RJcMenuAction toCacheDisableAction;
    private RJcMenuAction inflowControlAction;
    private RJcMenuAction toInflowEnableAction;
    private RJcMenuAction toInflowDisableAction;
}
