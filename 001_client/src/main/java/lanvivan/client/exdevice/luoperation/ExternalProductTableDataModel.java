/*
 * Builds its four popup actions once; each one logs under "[ExDevice_LU]" and then calls its
 * handler. The actions are enabled anew each time the popup is built, from the selection, the edit
 * rights and what PresetManager allows. The handlers rely on the tree panel that
 * ExternalProductElement.getTableModel passes in. Add volume takes the first policy from that
 * panel's policy provider, runs a path dialog when no group is selected and then the add volume
 * dialog, and commits or cancels through an AddVolumeDirectorElement. Alternate path runs one path
 * dialog, while disconnect and check hand the selected products to ExternalVolumeMaintenanceData;
 * every handler ends by refreshing the tree.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.com.Message;
import lanvivan.client.exdevice.com.Operation;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData;
import lanvivan.client.exdevice.data.PathDirector;
import lanvivan.client.exdevice.data.PresetManager;
import lanvivan.client.exdevice.data.ProductInfo;
import lanvivan.client.exdevice.data.VolumeOperationDataControl;

/**
 * Table model of the external products (under the root) or of the path groups of one product. Its
 * popup adds external volumes, changes the alternate paths of a path group, and disconnects or
 * checks the paths of whole products.
 */
public class ExternalProductTableDataModel extends AbstractTableDataModel {

    private TableColumnInfo[] headers;

    /**
     * Created once in the constructor and reused by each popup, so their enabled state is whatever
     * the latest updateActionsStatus set.
     */
    private RJcMenuAction addVolumeAction;
    private RJcMenuAction alternatePathAction;
    private RJcMenuAction disconnectAction;
    private RJcMenuAction checkPathAction;

    public ExternalProductTableDataModel() {
        super();

        addVolumeAction = new RJcMenuAction(LocalGuidance.MENU_ADDVOLUME.getItemID()) {
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(RJDataControl.getDataControl(), "[ExDevice_LU]",
                        "ProductDataModel", "[ProductDataModel] AddVolume Open.", 0);
                onSelectAddVolume(e);
            }
            public String toString() {
                // The menu shows the action's display name, read from Action.NAME.
                return (String) getValue(Action.NAME);
            }
        };
        alternatePathAction = new RJcMenuAction(LocalGuidance.MENU_CHANGEALTERNATEPATH.getItemID()) {
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(RJDataControl.getDataControl(), "[ExDevice_LU]",
                        "ProductDataModel", "[ProductDataModel] AlternatePath Open.", 0);
                onSelectAlternatePath(e);
            }
            public String toString() {
                return (String) getValue(Action.NAME);
            }
        };
        disconnectAction = new RJcMenuAction(LocalGuidance.MENU_DISCONNECTSUBSYSTEM.getItemID()) {
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(RJDataControl.getDataControl(), "[ExDevice_LU]",
                        "ProductDataModel", "[ProductDataModel] Disconnect Subsystem.", 0);
                onSelectDisconnect(e);
            }
            public String toString() {
                return (String) getValue(Action.NAME);
            }
        };
        checkPathAction = new RJcMenuAction(LocalGuidance.MENU_CHECKPATH.getItemID()) {
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(RJDataControl.getDataControl(), "[ExDevice_LU]",
                        "ProductDataModel", "[ProductDataModel] Check Path.", 0);
                onSelectCheckPath(e);
            }
            public String toString() {
                return (String) getValue(Action.NAME);
            }
        };
        // Columns keep their own widths instead of being stretched to fill the table.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    public TableColumnInfo[] getColumnInfos() {
        // The vendor, path group name and device status columns are built on the first call and
        // reused afterwards.
        if (headers == null) {
            headers = new TableColumnInfo[] {
                new VenderColumnInfo(),
                new PathGroupNameColumnInfo(),
                new DeviceStatusColumnInfo()
            };
        }
        return headers;
    }

    protected JPopupMenu createPopupMenu() {
        // Enable states are computed before the menu is built, so each popup matches the selection
        // at the moment it opens.
        updateActionsStatus();
        RJcMenuAction[] actions = new RJcMenuAction[] {
            addVolumeAction, alternatePathAction, new RJcMenuAction(), disconnectAction, checkPathAction
        };
        return new RJcPopupMenu(actions);
    }

    public ExternalProductElement[] getSelectedExternalProductElements() {
        // Rows may mix products and path groups; only products are kept here, and only path groups
        // in the method below.
        RJcElement[] elements = getSelectedElements();
        ArrayList list = new ArrayList(elements.length);
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof ExternalProductElement) {
                list.add(elements[i]);
            }
        }
        return (ExternalProductElement[]) list.toArray(new ExternalProductElement[list.size()]);
    }

    public PathGroupElement[] getSelectedPathGroupElements() {
        RJcElement[] elements = getSelectedElements();
        ArrayList list = new ArrayList(elements.length);
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof PathGroupElement) {
                list.add(elements[i]);
            }
        }
        return (PathGroupElement[]) list.toArray(new PathGroupElement[list.size()]);
    }

    /**
     * The tree the rows come from; its policy provider gives the policy of added volumes.
     */
    void setTreePanel(LUOperationTreePanel treePanel) {
        this.treePanel = treePanel;
    }

    /**
     * Every action needs the tab to be editable and the queued operation to allow it. Adding a
     * volume takes one selected path group, or makes a new one; the alternate paths need exactly
     * one path group; the product operations need products.
     */
    private void updateActionsStatus() {
        // A null tree panel disables every action, since every handler calls through treePanel.
        boolean editable = isEditable(TabID.FUNC_ID, TabID.TAB_ID) && treePanel != null;
        PresetManager manager = PresetManager.getInstance();
        ExternalProductElement[] products = getSelectedExternalProductElements();
        PathGroupElement[] groups = getSelectedPathGroupElements();

        // With two path groups selected, 2 <= 1 fails and the action is disabled; with none
        // selected it can still be enabled.
        addVolumeAction.setEnabled(editable && groups.length <= 1
                && Operation.isPossibleTo(manager, LocalOperation.ADD_VOLUME));
        alternatePathAction.setEnabled(editable && groups.length == 1
                && Operation.isPossibleTo(manager, LocalOperation.CHANGE_ALTERNATE_PATH));
        disconnectAction.setEnabled(editable && products.length > 0
                && Operation.isPossibleTo(manager, LocalOperation.DISCONNECT_VOLUME));
        checkPathAction.setEnabled(editable && products.length > 0
                && Operation.isPossibleTo(manager, LocalOperation.CHECK_PATHS));
    }

    /**
     * Adds external volumes with the first policy of the provider: to the selected path group, or
     * to a new path group whose paths are chosen first. The volumes found are set up in the add
     * volume dialog and queued when it is closed with OK; otherwise all is undone.
     */
    final void onSelectAddVolume(ActionEvent e) {
        PathGroupElement[] groups = getSelectedPathGroupElements();
        // Zero groups and several groups both give null here, but updateActionsStatus enables the
        // action only when at most one is selected.
        PathGroupElement group = (groups.length == 1) ? groups[0] : null;
        JFrame owner = getPopupMenuOwnerFrame(e);
        try {
            AbstractElement[] policies = treePanel.getPolicyProvider().getChildElements();
            // With no policy, an EXDException carrying 610 and 7060 goes to the catch below, which
            // turns it into a message dialog.
            if (policies.length == 0) {
                throw new EXDException(610, 7060);
            }
            AddVolumeDirectorElement director =
                new AddVolumeDirectorElement((AddLUPolicyElement) policies[0], group);

            boolean pathsChosen = true;
            if (group == null) {
                // Without a group, the paths for the new group are chosen first, through the
                // director's physical path director.
                PathConfigurationPanel pathPanel = new PathConfigurationPanel(director.getPhysicalPathDirector());
                pathPanel.createDialogWindow(owner, RJComDef.DlgTitle).setVisible(true);
                // Any status other than APPLY_STATUS skips the volume dialog; applied then stays
                // false, and the director's settings are cancelled.
                pathsChosen = pathPanel.getDialogStatus().equals(DialogContentsPanel.APPLY_STATUS);
            }
            boolean applied = false;
            if (pathsChosen) {
                AddVolumePanel volumePanel = new AddVolumePanel(director);
                volumePanel.createDialogWindow(owner, RJComDef.DlgTitle).setVisible(true);
                applied = volumePanel.getDialogStatus().equals(DialogContentsPanel.APPLY_STATUS);
            }
            if (applied) {
                director.commitSettings();
            } else {
                director.cancelAllSetting();
            }
        } catch (EXDException ex) {
            // An EXDException from any step shows its message and skips both commit and cancel,
            // but the tree is still refreshed below.
            Message.getMessage(ex.getPosition(), ex.getCode()).showOKDialog(owner);
        }
        treePanel.refreshTree();
    }

    /**
     * Chooses the physical paths of the selected path group again; the change is queued when the
     * path configuration is closed with OK.
     */
    final void onSelectAlternatePath(ActionEvent e) {
        PathGroupElement[] groups = getSelectedPathGroupElements();
        JFrame owner = getPopupMenuOwnerFrame(e);
        try {
            // groups[0] is read without a length check; updateActionsStatus enables this action
            // only when exactly one group is selected.
            PathDirector director = new PathDirector(VolumeOperationDataControl.getInstance(),
                    groups[0].getGroupInfo());
            PhysicalPathDirectorElement element = new PhysicalPathDirectorElement(director);
            PathConfigurationPanel pathPanel = new PathConfigurationPanel(element);
            pathPanel.createDialogWindow(owner, RJComDef.DlgTitle).setVisible(true);
            if (pathPanel.getDialogStatus().equals(DialogContentsPanel.APPLY_STATUS)) {
                // Any other dialog status leaves the path change uncommitted.
                element.commit();
            }
        } catch (EXDException ex) {
            Message.getMessage(ex.getPosition(), ex.getCode()).showOKDialog(owner);
        }
        treePanel.refreshTree();
    }

    final void onSelectDisconnect(ActionEvent e) {
        // No empty check is made here, because the action is enabled only when at least one
        // product is selected.
        ExternalVolumeMaintenanceData.doDisconnectSubsystem(toProductInfo(getSelectedExternalProductElements()));
        treePanel.refreshTree();
    }

    final void onSelectCheckPath(ActionEvent e) {
        ExternalVolumeMaintenanceData.doCheckPathAndRestoreVol(toProductInfo(getSelectedExternalProductElements()));
        treePanel.refreshTree();
    }

    private static ProductInfo[] toProductInfo(ExternalProductElement[] elements) {
        // Parallel array: infos[i] belongs to elements[i].
        ProductInfo[] infos = new ProductInfo[elements.length];
        for (int i = 0; i < elements.length; i++) {
            infos[i] = elements[i].getProductInfo();
        }
        return infos;
    }

    /**
     * Set through setTreePanel before use. While it is null, updateActionsStatus disables every
     * action.
     */
    private LUOperationTreePanel treePanel = null;
}
