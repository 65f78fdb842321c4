/*
 * Table model that lists ports in fixed columns and offers a right-click popup with two path
 * actions, disconnect and check, that act on the selected rows. When the popup is built, each
 * action is enabled only if the tab is editable, the preset manager permits the operation and the
 * RootElement finds the selected ports eligible. Choosing an action reads the selected rows again
 * and hands those ports to the RootElement, which sends the request. The RootElement given to the
 * constructor is the state that both steps share.
 */
package lanvivan.client.exdevice.pathoperation;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.Operation;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.data.PresetManager;

public class PortTableDataModel extends AbstractTableDataModel {

    /** header cells */
    private TableColumnInfo[] headers = null;

    /** menu action to disconnect paths which have selected ports */
    private RJcMenuAction disconnectPathsAction = null;

    /** menu action to check paths which have selected ports */
    private RJcMenuAction checkPathsAction = null;

    /**
     * owner of the port rows; it decides whether the path actions apply to given ports and carries
     * them out, and it is called without a null check when the popup is built for an editable tab
     * and when an action fires.
     */
    private RootElement rootElement;

    public PortTableDataModel(RootElement rootElement) {
        super();

        this.rootElement = rootElement;

        // the item ID from LocalGuidance is passed to the action, and toString is overridden to
        // return the action's NAME value instead of the default object text.
        String menuName = LocalGuidance.MENU_DISCONNECTPATHS.getItemID();
        disconnectPathsAction = new RJcMenuAction(menuName) {
            public void actionPerformed(ActionEvent evt)  {
                onSelectDisconnectPaths(evt);
            }

            public String toString() {
                return (String)getValue(Action.NAME);
            }
        };

        menuName = LocalGuidance.MENU_CHECKPATHS.getItemID();
        checkPathsAction = new RJcMenuAction(menuName) {
            public void actionPerformed(ActionEvent evt)  {
                onSelectCheckPaths(evt);
            }

            public String toString() {
                return (String)getValue(Action.NAME);
            }
        };

        // with auto resize off, the table does not stretch or squeeze the columns to fit its
        // width, so each column keeps the width its column info declares.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    /**
     * Get the arrays of column information of table.
     *
     * @return TableColumnInfo[] an array of column information
     */
    public TableColumnInfo[] getColumnInfos() {
        // the header array is built on the first call and the same instance is returned
        // afterwards, so the column order, port name first and device status last, is fixed for
        // the life of the model.
        if (headers==null) {
            headers = new TableColumnInfo[] {
                new PortNameColumnInfo()
               ,new PLITOVColumnInfo()
               ,new FLITOVColumnInfo()
               ,new MarginColumnInfo()
               ,new DeviceStatusColumnInfo()
            };
        }
        return headers;
    }

    /**
     * get an array of selected PortElement
     *
     * @return PortElement[] elements of selected rows
     */
    public PortElement[] getSelectedPortElements() {
        return getPortElements(getSelectedRows());
    }

    /**
     * get an array of PortElement of specified rows
     *
     * @param rowNums row numbers
     * @return PortElement[] elements of row numbers
     */
    public PortElement[] getPortElements(int[] rowNums) {
        // getElements may return rows of any element type; only PortElement rows are kept, so 3
        // selected rows including one non-port row give an array of 2, and no selection gives an
        // empty array.
        RJcElement[] rjcElems = getElements(rowNums);
        int elemCounts = rjcElems.length;
        ArrayList list = new ArrayList();
        list.ensureCapacity(elemCounts);

        for (int i=0; i< elemCounts; i++) {
            RJcElement elem = rjcElems[i];
            if (elem instanceof PortElement) {
                list.add(elem);
            }
        }

        // the typed zero-length array makes toArray return a PortElement[] rather than Object[],
        // which the cast needs; the result is empty when nothing matched.
        return (PortElement[])list.toArray(new PortElement[0]);
    }

    /**
     * create JPopupMenu object.
     *
     * @return JPopupMenu object which was created
     */
    protected JPopupMenu createPopupMenu() {
        // update action status
        updateActionsStatus();

        // create popup menu
        RJcMenuAction[] actions = new RJcMenuAction[] {
            disconnectPathsAction
           ,checkPathsAction
       };

       // a new popup is built on every call, but it reuses the same two action objects, whose
       // enabled state was just recomputed for the current selection.
       return new RJcPopupMenu(actions);
    }

    private void updateActionsStatus() {
        // both actions start from the tab's editability; when the tab is not editable neither
        // branch below runs, and both stay disabled.
        boolean editable = isEditable(TabID.FUNC_ID, TabID.TAB_ID);
        boolean isEnableToDisconnect = editable;
        boolean isEnableToCheck = editable;

        PortElement[] selectedPortElems = getSelectedPortElements();

        // disconnect paths menu
        if (editable) {
            // enabled only when the preset manager permits the operation and the root element
            // finds at least one selected port eligible; with no selected rows the root element
            // returns false.
            if (Operation.isPossibleTo(PresetManager.getInstance(), LocalOperation.DISCONNECT_PATHS)) {
                if (rootElement.canDisconnectPaths(selectedPortElems)) {
                    isEnableToDisconnect = true;
                } else {
                    isEnableToDisconnect = false;
                }
            }else {
                isEnableToDisconnect = false;
            }
        }

        // check paths menu
        if (editable) {
            if (Operation.isPossibleTo(PresetManager.getInstance(), LocalOperation.CHECK_PATHS)) {
                if (rootElement.canCheckPaths(selectedPortElems)) {
                    isEnableToCheck = true;
                } else {
                    isEnableToCheck = false;
                }
            }else {
                isEnableToCheck = false;
            }
        }

        // the state is written to the shared action objects, so it reflects the selection at the
        // moment the popup was created.
        disconnectPathsAction.setEnabled(isEnableToDisconnect);
        checkPathsAction.setEnabled(isEnableToCheck);
    }

    final void onSelectDisconnectPaths(ActionEvent evt) {
        // the selection is read again when the item is clicked, not taken from when the menu was
        // built.
        PortElement[] selectedPortElems = getSelectedPortElements();
        rootElement.requestDisconnectPaths(selectedPortElems);
    }

    final void onSelectCheckPaths(ActionEvent evt) {
        PortElement[] selectedPortElems = getSelectedPortElements();
        rootElement.requestCheckPaths(selectedPortElems);
    }
}
