/*
 * Tree panel for the pool window: it roots the tree with RJPoolRootElement, shows a node's own
 * popup menu on right-click when the supplier allows changes, and holds the sibling panels and
 * combo boxes that tree elements reach through its getters. init must run before setRootObject,
 * because the root element is built with the supplier that init stores.
 */
package lanvivan.client.pool;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.abs.RJaTreeNodeObject;

public class RJPoolTreePanel extends RJcTreePanel {
	private RJPoolDataSupplier supplier = null;
	private RJPoolComboBox ldkcComboBox = null;
	private RJPoolComboBox cuComboBox = null;
	private RJPoolFreeTablePanel freeTablePanel = null;
	private RJPoolInfomationPanel infoPanel = null;
	private RJPoolPoolCenterPanel centerPanel = null;
	
	public RJPoolTreePanel() {
		super();
		
		tree.addMouseListener(this);
	}
	
	protected void init(RJPoolDataSupplier supplier, RJcTablePanel tablePanel) {
		this.supplier = supplier;
		super.setUserObject(supplier);
		super.setTablePanel(tablePanel);
	}
	
	protected void setRootObject() {
		setRootObject(new RJPoolRootElement(this, supplier));
		expandRoot();
	}
	
	public void resetSelectionPath(){
		// Clearing and then re-setting the same path makes the tree report a selection change, so
		// selection listeners run again for the current node.
		TreePath currentPath = tree.getSelectionPath();
		if (currentPath != null){
			tree.clearSelection();
			tree.setSelectionPath(currentPath);
		}
	}
	
	public void resetTable(){
		super.resetTable();
		
		//コンポーネントのリセット
		getPoolInfoPanel().setElement(null);
		getFreeTablePanel().clearMember();
	}
	
	/**
	 * Both press and release are checked because the popup trigger arrives on press on some
	 * platforms and on release on others.
	 */
	public void mousePressed(MouseEvent e) {
		showPopupMenu(e);
	}
	
	public void mouseReleased(MouseEvent e) {
		showPopupMenu(e);
	}
	
	private void showPopupMenu(MouseEvent e){
		if (new JPopupMenu().isPopupTrigger(e) && supplier.isModify()){
			try {
				RJCom.waitCursor(this);
				
				// Selects the node nearest the click so the menu acts on it, then shows that
				// node's menu only if its user object implements RJaContainMenu.
				TreePath currentPath = tree.getClosestPathForLocation(e.getX(), e.getY());
				
				tree.setSelectionPath(currentPath);
				
				RJaTreeNode treeNode   = (RJaTreeNode)currentPath.getLastPathComponent();
				RJaTreeNodeObject node = (RJaTreeNodeObject)treeNode.getUserObject();
				
				if (node instanceof RJaContainMenu){
					((RJaContainMenu)node).showMenu(tree, e.getX(), e.getY(), treeModel, treeNode);
				}
			} finally {
				// The default cursor comes back even if building or showing the menu throws.
				RJCom.defCursor(this);
			}
		}
	}
	
	public void setLdkcComboBox(RJPoolComboBox comboBox){
		ldkcComboBox = comboBox;
	}
	
	public void setCuComboBox(RJPoolComboBox comboBox){
		cuComboBox = comboBox;
	}
	
	public RJPoolComboBox getLdkcComboBox(){
		return ldkcComboBox;
	}
	
	public RJPoolComboBox getCuComboBox(){
		return cuComboBox;
	}
	
	public void setCenterPanel(RJPoolPoolCenterPanel obj){
		centerPanel = obj;
	}
	
	public RJPoolPoolCenterPanel getCenterPanel(){
		return centerPanel;
	}
	
	public void setFreeTablePanel(RJPoolFreeTablePanel panel){
		freeTablePanel = panel;
	}
	
	public RJPoolFreeTablePanel getFreeTablePanel(){
		return freeTablePanel;
	}
	
	public void setPoolInfoPanel(RJPoolInfomationPanel panel){
		infoPanel = panel;
	}
	
	public RJPoolInfomationPanel getPoolInfoPanel(){
		return infoPanel;
	}
}
