/*
 * Drives the LU operation tree, rooted at a RootElement that knows this panel. It hands out table
 * panels and data models that are reused while the same element stays in use. Mouse handling
 * remembers the last selection, so a left click that empties the selection restores the previous
 * path. Selection events whose old and new lead paths print the same text are dropped.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.AbstractTreePanel;
import lanvivan.client.exdevice.com.DefaultTablePanel;
import lanvivan.client.exdevice.utility.Debug;

public class LUOperationTreePanel extends AbstractTreePanel  {

    private AddLUPolicyProviderElement policyProvider = null;

    public LUOperationTreePanel() {
        super();
        this.policyProvider = new AddLUPolicyProviderElement();
    }

    public AddLUPolicyProviderElement getPolicyProvider() {
	return this.policyProvider;
    }

    private javax.swing.tree.TreePath selectionPath = null;

    protected void setRootObject() {
        RootElement root = new RootElement();
        root.setTreePanel(this);
        super.setRootObject(root);
        getTree().setShowsRootHandles(false);
    }

    public void mousePressed(java.awt.event.MouseEvent e) {
        super.mousePressed(e);
        if(javax.swing.SwingUtilities.isRightMouseButton(e)){
            // 上位階層のノード選択時はテーブルの選択状態をクリアする
            if(this.tree.getSelectionPath() != null && this.tree.getSelectionPath().getPathCount() <= 2){
                try{
                    this.getTablePanel().getDataModel().clearSelection();
                }
                catch(NullPointerException npe){
                    Debug.println(npe.toString());
                }
            }
        }
        // 選択が空になった場合は直前の選択を復元する
        if(javax.swing.SwingUtilities.isLeftMouseButton(e) && this.tree.isSelectionEmpty())
            this.tree.setSelectionPath(this.selectionPath);
        // Stored after every press, so the next left click that empties the selection can restore
        // it.
        this.selectionPath = this.tree.getSelectionPath();
    }

    public void valueChanged(javax.swing.event.TreeSelectionEvent e) {

	javax.swing.tree.TreePath oldPath = e.getOldLeadSelectionPath();
	javax.swing.tree.TreePath newPath = e.getNewLeadSelectionPath();
	if(oldPath != null && newPath != null){
	    // Because the toString forms are compared rather than the paths themselves, two paths with
	    // equal text count as the same selection.
	    if(oldPath.toString().equals(newPath.toString())) return;
	}

        super.valueChanged(e);
    }

    // ---- Shared DefaultTablePanel & AbstractTableDataModel ----
    private Object panelUsedElement = null;
    private DefaultTablePanel defaultTablePanel = null;

    public DefaultTablePanel getSharedDefaultTablePanel(Object element){
	// A new panel is built and installed whenever the element differs from the last one, and a
	// null element always gets a fresh panel.
	if(element == null || !element.equals(this.panelUsedElement)){
	    this.defaultTablePanel = new DefaultTablePanel();
	    this.setTablePanel(this.defaultTablePanel);
	    this.panelUsedElement = element;
	}

	return this.defaultTablePanel;
    }

    private AbstractTableDataModel externalProductTableDataModel = new ExternalProductTableDataModel();
    private Object vpgModelUsedElement = null;
    private AbstractTableDataModel vpgTableDataModel = null;

    public AbstractTableDataModel getSharedTableDataModel() {
	return this.externalProductTableDataModel;
    }

    public AbstractTableDataModel getSharedTableDataModel(PathGroupElement pathGroupElement) {
	// Follows the same reuse rule as the table panel: the VPG model is rebuilt for a new or null
	// path group.
	if(pathGroupElement == null || !pathGroupElement.equals(this.vpgModelUsedElement)){
	    this.vpgTableDataModel = new VPGTableDataModel(pathGroupElement);
	    this.vpgModelUsedElement = pathGroupElement;
	}

	return this.vpgTableDataModel;
    }
}
