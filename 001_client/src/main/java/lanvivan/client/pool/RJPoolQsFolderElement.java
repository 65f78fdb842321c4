/*
 * Builds a pool folder node whose children are the pools the supplier lists under POOL_KIND_QS,
 * and offers a right-click menu to add a pool, delete pools or restore pools. showMenu stores the
 * tree node, model and invoking component in fields, and checkMenu, checkCondition and the action
 * methods later read them, so a menu action works on the node last passed to showMenu. Adding runs
 * a dialog loop and validates the entered id, then inserts and selects the new node and records
 * the item in the supplier's apply data. Delete and restore act on each child whose own condition
 * flag is set.
 */
package lanvivan.client.pool;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuSTD;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_POOLInfoDetail;

public class RJPoolQsFolderElement extends RJPoolElement implements RJaContainMenu,RJaMenuItemActionListener{
	/**
	 * Indexed by menu ID (0 add, 1 delete, 2 restore); the constructor replaces the empty strings
	 * with guide text, and checkMenu and menuItemActionPerformed rely on this same order.
	 */
	private String[] menuItems = {	""// Add Pool...
									,""// Delete Pool...
									,""// Restore Pool...
									};
	
	/**
	 * Set by showMenu to the first Frame found while walking up the invoker's parents, or null if
	 * there is none; actionAddPool casts it to Frame as the dialog owner.
	 */
	private Component parent = null;
	private JComponent invoker;
	private int locationX = 0;
	private int locationY = 0;
	private DefaultTreeModel treeModel = null;
	private RJaTreeNode node = null;
	/**
	 * True when at least one child pool qualifies; checkCondition recomputes both flags each time
	 * the menu is built.
	 */
	private boolean deleteCondition = false;
	private boolean restoreCondition = false;
	
	public RJPoolQsFolderElement(RJcTreePanel treePanel){
		super(RJcGuide.text("Pool/NodeQuickShadow"), treePanel);
		
		menuItems[0] = RJcGuide.text("Pool/PopupAddPoolInfo");
		menuItems[1] = RJcGuide.text("Pool/PopupDeletePools");
		menuItems[2] = RJcGuide.text("Pool/PopupRestorePools");
	}
	
	public void createChildren(RJaTreeManager m, RJaTreeNode parentNode){
		// One child element is created per entry in the supplier's list; an empty list leaves the
		// folder with no children.
		Robj_interface_POOLInfoDetail[] qsObj = (Robj_interface_POOLInfoDetail[])supplier.getPoolList(RJPoolDataSupplier.POOL_KIND_QS).toArray(new Robj_interface_POOLInfoDetail[0]); 
		
		for (int i = 0, max = qsObj.length; i < max; i++) {
			RJPoolPoolElement poolObject = new RJPoolPoolElement(qsObj[i].getSPoolId(), supplier, (RJcTreePanel)m);
			poolObject.initDetail(qsObj[i]);
			
			// Links the element back to the tree node that holds it.
			poolObject.setTreeNode(m.addObject(parentNode,poolObject));
		}
	}
	
	public javax.swing.Icon getIcon(boolean force) {
		Icon icon = RJPoolIconTable.getIcon(force ? 1 : 2);
		// Falls back to the inherited icon when the table has none for this index.
		if (icon == null){
			icon = super.getIcon(force);
		}
		
		return icon;
	}
	
	public boolean getAllowsChildren(){
		return true;
	}
	
	public void showMenu(JComponent s, int x, int y, DefaultTreeModel treeModel, RJaTreeNode node){
		this.treeModel = treeModel;
		this.node = node;
		this.invoker = s;
		
		JPopupMenu popupMenu = null;
		will_show: {
			if (menuItems != null) {
				if (popupMenu == null) {
					// popupMenu is always null at this point, so a fresh menu is built on every
					// display and its items start from the state checkMenu sets.
					popupMenu = new RJaPopupMenuSTD(this, menuItems);
				}
				
				popupMenu = checkMenu(popupMenu);
				// checkMenu returns null when no item could be enabled, so nothing is shown
				// instead of a menu of disabled entries.
				if (popupMenu == null) {
					break will_show;
				}

				Component c = s.getParent();

				locationX = x;
				locationY = y;
				// Accumulate offsets up to the enclosing frame
				for (; c != null; c = c.getParent()) {
					locationX += c.getX();
					locationY += c.getY();

					if (c instanceof Frame) {
						break;
					}
				}
				
				// Ends as the first Frame ancestor, or null if the loop ran out of parents.
				parent = c;
				
				popupMenu.show(s, x, y);
			}
		}
	}
	
	/**
	 * All three items start disabled; each is enabled only when the apply data accepts its code
	 * and its own condition holds, and the menu is returned as soon as any one item is enabled,
	 * otherwise null.
	 */
	private JPopupMenu checkMenu(JPopupMenu popupMenu){
		JPopupMenu popup = null;
		
		((JMenuItem)popupMenu.getComponent(0)).setEnabled(false);
		((JMenuItem)popupMenu.getComponent(1)).setEnabled(false);
		((JMenuItem)popupMenu.getComponent(2)).setEnabled(false);
		
		RJPoolApplyData data = supplier.getApplyData();
		
		if (data.isOK(2)){
			// At most 128 pools in this folder
			if (node.getChildCount() <= 127){
				((JMenuItem)popupMenu.getComponent(0)).setEnabled(true);
				popup = popupMenu;
			}
		}
		
		// Must run before the delete and restore checks, because it refreshes the two flags they
		// read.
		checkCondition();
		if (data.isOK(16)){
			if (deleteCondition){
				((JMenuItem)popupMenu.getComponent(1)).setEnabled(true);
				popup = popupMenu;
			}
		}
		if (data.isOK(8)){
			if (restoreCondition){
				((JMenuItem)popupMenu.getComponent(2)).setEnabled(true);
				popup = popupMenu;
			}
		}
		
		return popup;
	}
	
	/**
	 * Each flag becomes true if any child qualifies; with no children both stay false. Every
	 * child's user object is cast to RJPoolPoolElement.
	 */
	private void checkCondition(){
		deleteCondition = false;
		restoreCondition = false;
		RJPoolPoolElement poolNode = null;
		
		Enumeration enm = node.children();
		while (enm.hasMoreElements()){
			poolNode = (RJPoolPoolElement)((RJaTreeNode)enm.nextElement()).getUserObject();
			
			if (poolNode.isDeleteCondition()){
				deleteCondition = true;
			}
			
			if (poolNode.isRestoreCondition()){
				restoreCondition = true;
			}
		}
	}
	
	public void menuItemActionPerformed(ActionEvent e, int menuID){
		switch (menuID){
		// Add Pool
		case 0:
			actionAddPool();
			
			break;
			
		// Delete Pool
		case 1:
			actionDelete();
			
			break;
			
		// Restore Pool
		case 2:
			actionRestore();
			
			break;
		}
		
		// Runs after every case, including an unmatched menuID, so the tree is redrawn to show
		// added, deleted or restored pools.
		invoker.revalidate();
		invoker.repaint(1L);
	}
	
	private void actionAddPool(){
		RJPoolInfoDialog dialog = new RJPoolInfoDialog((Frame)parent);
		RJPoolApplyItem item = new RJPoolApplyItem();
		// Re-shows the dialog with the previous result until the entry passes isSuccess or the
		// user cancels; on cancel item is null and nothing is added.
		do {
			dialog.show(item, 1);
			item = dialog.getResult();
			if(item != null){
				if(isSuccess(item)){
					break;
				}
			} else {
				break;
			}
		} while (true);
		
		if(item != null){
			RJPoolPoolElement poolElement = new RJPoolPoolElement(item.getPoolId(), supplier, treePanel);
			poolElement.initDetail(item);
			// lookup chooses the insertion index under the folder node; the new node is then
			// selected so it becomes the current one in the tree.
			int index = treePanel.lookup(node, poolElement);
			RJaTreeNode insertNode = treePanel.insertObject(node, index, poolElement);
			
			TreePath objPath = new TreePath(insertNode.getPath());
			treePanel.getTree().setSelectionPath(objPath);
			
			RJPoolApplyData data = supplier.getApplyData();
			data.addPoolInfo(item);
		}
	}
	
	private boolean isSuccess(RJPoolApplyItem item){
		boolean success = true;
		
		// do-while(false) serves as a breakable block, so the first failed check shows its message
		// and skips the rest; for example an id equal to an existing child's pool id passes the
		// validity check, then fails the duplicate scan and returns false.
		do {
			if(item.isPoolIdValidity() == false){
				success = false;
				
				Object[] selectedValues = {RJComUty.CAPTION_MSG_OK};
				RJDataMsg msg = supplier.getMessage(311055502);
				supplier.showMessage(supplier.getParentPanel(), msg, JOptionPane.OK_OPTION, selectedValues, selectedValues[0]);
				
				break;
			}
			
			RJPoolPoolElement poolElement = null;
			int newId = item.getPoolId();
			Enumeration enm = node.children();
			while (enm.hasMoreElements()){
				poolElement = (RJPoolPoolElement)((RJaTreeNode)enm.nextElement()).getUserObject();
				
				if(newId == poolElement.getPoolId()){
					success = false;
					
					Object[] selectedValues = {RJComUty.CAPTION_MSG_OK};
					RJDataMsg msg = supplier.getMessage(311055503);
					supplier.showMessage(supplier.getParentPanel(), msg, JOptionPane.OK_OPTION, selectedValues, selectedValues[0]);
				
					break;
				}
			}
		} while (false);
		
		return success;
	}
	
	private void actionDelete(){
		Object[] selectedValues = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
		RJDataMsg msg = supplier.getMessage(311059602);
		int n = supplier.showMessage(supplier.getParentPanel(), msg, JOptionPane.YES_NO_OPTION, selectedValues, selectedValues[0]);
		
		// Only the YES answer (the OK button) deletes; any other answer leaves every pool as it
		// is.
		if (n == JOptionPane.YES_OPTION){
			RJPoolPoolElement poolNode = null;
			Enumeration enm = node.children();
			while (enm.hasMoreElements()){
				poolNode = (RJPoolPoolElement)((RJaTreeNode)enm.nextElement()).getUserObject();
				
				if (poolNode.isDeleteCondition()){
					poolNode.deletePool();
				}
			}
		}
	}
	
	private void actionRestore(){
		Object[] selectedValues = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
		RJDataMsg msg = supplier.getMessage(311059603);
		int n = supplier.showMessage(supplier.getParentPanel(), msg, JOptionPane.YES_NO_OPTION, selectedValues, selectedValues[0]);
		
		// Same confirm-then-scan pattern as actionDelete, acting on children whose restore
		// condition is set.
		if (n == JOptionPane.YES_OPTION){
			RJPoolPoolElement poolNode = null;
			Enumeration enm = node.children();
			while (enm.hasMoreElements()){
				poolNode = (RJPoolPoolElement)((RJaTreeNode)enm.nextElement()).getUserObject();
				
				if (poolNode.isRestoreCondition()){
					poolNode.restorePool();
				}
			}
		}
	}
	
	public void selectNode(RJaTreeNode objectNode){
		RJPoolTreePanel panel = (RJPoolTreePanel)treePanel;
		
		// panel is null only when treePanel is null; a tree panel of another type makes the cast
		// throw.
		if (panel != null){
			panel.getFreeTablePanel().setPoolKind(1);
		}
	}
}
