/*
 * Tree node for the AOU pool folder: createChildren adds one pool child per AOU pool from the
 * supplier, and a right-click menu offers adding, deleting or restoring pools. showMenu records
 * the tree model, node and invoker, enables menu items through checkMenu, and shows the popup only
 * if at least one item is enabled. menuItemActionPerformed dispatches by item index to the
 * actions, which read the node and parent frame stored by showMenu, so showMenu must run first.
 * Added pools are inserted into the tree and recorded in the supplier's apply data.
 */
package lanvivan.client.pool;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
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

public class RJPoolAOUFolderElement extends RJPoolElement
										implements RJaContainMenu, RJaMenuItemActionListener
{

	/**
	 * The order here fixes the indices used by checkMenu and menuItemActionPerformed: 0 add, 1
	 * delete, 2 restore.
	 */
	private String[] menuItems = { RJcGuide.text("Pool/PopupAddPoolInfo"),
								   RJcGuide.text("Pool/PopupDeletePools"),
								   RJcGuide.text("Pool/PopupRestorePools") };
	/**
	 * Frame found above the invoker in showMenu and used as owner of the add dialog; null if no
	 * Frame encloses the invoker.
	 */
	private Component parent = null;
	private JComponent invoker;
	private int locationX = 0;
	private int locationY = 0;

	private DefaultTreeModel treeModel = null;
	private RJaTreeNode node = null;

	/**
	 * Recomputed by checkCondition on each menu display: true when at least one child pool allows
	 * deleting or restoring.
	 */
	private boolean deleteCondition;
	private boolean restoreCondition;

	//----------------------------------------
	//【仕様】コンストラクタ
	//----------------------------------------
	public RJPoolAOUFolderElement(RJcTreePanel treePanel) {
		super(RJcGuide.text("Pool/NodeAOU"), treePanel);
	}

	public void createChildren(RJaTreeManager treeManager, RJaTreeNode parentNode) {
		RJPoolPoolElement element;

		for(Iterator iLoop = supplier.getPoolList(RJPoolDataSupplier.POOL_KIND_AOU).iterator(); iLoop.hasNext(); ) {
			Robj_interface_POOLInfoDetail detail = (Robj_interface_POOLInfoDetail )iLoop.next();
			element = new RJPoolPoolElement(detail.getSPoolId(), supplier, (RJcTreePanel )treeManager);
			element.initDetail(detail);
			RJaTreeNode node = treeManager.addObject(parentNode, element);
			element.setTreeNode(node);
		}
	}

	public Icon getIcon(boolean beOpen) {
		// Icon table entries 1 and 2 are tried for the open and closed states; the superclass icon
		// is the fallback when the entry is missing.
		Icon icon = RJPoolIconTable.getIcon(beOpen ? 1 : 2);
		if(icon == null) {
			icon = super.getIcon(beOpen);
		}

		return(icon);
	}

	public boolean getAllowsChildren() {
		return(true);
	}

	//----------------------------------------
	//【仕様】プール画面のメニュー表示
	//----------------------------------------
	public void showMenu(JComponent invoker, int x, int y, DefaultTreeModel model, RJaTreeNode node) {
		this.treeModel = model;
		this.node = node;

		RJaPopupMenuSTD menu = null;

		this.invoker = invoker;

		if(menuItems != null) {
			// menu is always null at this point, so a fresh popup is built on each call.
			if(menu == null) {
				menu = new RJaPopupMenuSTD(this, menuItems);
			}
		    JPopupMenu popup = checkMenu(menu);
		    if(popup != null) {
				Component parent = invoker.getParent();

				this.locationX = x;
				this.locationY = y;

			    // Walks up the containers and adds their offsets until a Frame is reached; if none
			    // is found the loop runs out and parent becomes null.
			    for(; parent != null; parent = parent.getParent()) {
					this.locationX += parent.getX();
					this.locationY += parent.getY();

					if(parent instanceof Frame) {
						break;
					}
				}

				this.parent = parent;

				popup.show(invoker, x, y);
			}
		}
	}

	private JPopupMenu checkMenu(JPopupMenu menu) {
		JPopupMenu result = null;

		JMenuItem item;

		// All three items start disabled and each one is enabled only when its apply-data check
		// passes, so result stays null when nothing is allowed.
		item = (JMenuItem )menu.getComponent(0); item.setEnabled(false);
		item = (JMenuItem )menu.getComponent(1); item.setEnabled(false);
		item = (JMenuItem )menu.getComponent(2); item.setEnabled(false);

		RJPoolApplyData applyData = supplier.getApplyData();

		// Adding is offered only while the folder holds 127 children or fewer.
		if(applyData.isOK(2) && (node.getChildCount() <= 127)) {
			item = (JMenuItem )menu.getComponent(0); item.setEnabled(true);
			result = menu;
		}

		// Must run before the delete and restore checks, because they read the flags it sets.
		checkCondition();
		if(applyData.isOK(16) && (deleteCondition == true)) {
			item = (JMenuItem )menu.getComponent(1); item.setEnabled(true);
			result = menu;
		}

		if(applyData.isOK(8) && (restoreCondition == true)) {
			item = (JMenuItem )menu.getComponent(2); item.setEnabled(true);
			result = menu;
		}

		return(result);
	}

	private void checkCondition() {
		deleteCondition = false;
		restoreCondition = false;

		RJPoolPoolElement child;
		for(Enumeration e = node.children(); e.hasMoreElements(); ) {
			// Every child node is assumed to hold a RJPoolPoolElement; any other user object would
			// fail this cast.
			child = (RJPoolPoolElement )((RJaTreeNode )e.nextElement()).getUserObject();

			if(child.isDeleteCondition()) {
				deleteCondition = true;
			}

			if(child.isRestoreCondition()) {
				restoreCondition = true;
			}
		}
	}

	//----------------------------------------
	//【仕様】メニュープレスイベント
	//----------------------------------------
	public void menuItemActionPerformed(ActionEvent e, int index) {
		switch(index) {
			case 0:
				actionAddPool();
				break;

			case 1:
				actionDelete();
				break;

			case 2:
				actionRestore();
				break;

			default:
				break;
		}

		//メニュークローズ後に再描画する
		invoker.revalidate();
		invoker.repaint(1);
	}

	//----------------------------------------
	//【仕様】プール登録
	//----------------------------------------
	private void actionAddPool() {
		RJPoolInfoDialog dialog = new RJPoolInfoDialog((Frame )parent);

		RJPoolApplyItem info = new RJPoolApplyItem();
		// The dialog is shown again with the last input until isSuccess accepts it or getResult
		// returns null, which ends the loop without adding anything.
		do {
			dialog.show(info, 2);
			info = dialog.getResult();
		} while(info != null && isSuccess(info) == false);

		if(info != null) {
			RJPoolPoolElement element;

			element = new RJPoolPoolElement(info.getPoolId(), supplier, treePanel);
			element.initDetail(info);

			// lookup supplies the insertion index among the existing children; the new node is
			// then selected and the entry is recorded in the apply data.
			int index = treePanel.lookup(node, element);
			RJaTreeNode childNode = treePanel.insertObject(node, index, element);
			treePanel.getTree().setSelectionPath(new TreePath(childNode.getPath()));

			RJPoolApplyData applyData = supplier.getApplyData();
			applyData.addPoolInfo(info);
		}
	}

	//----------------------------------------
	//【仕様】登録可否のチェック
	//----------------------------------------
	private boolean isSuccess(RJPoolApplyItem info) {
		// Rejects an entry whose pool ID is not valid or equals the ID of an existing child, and
		// shows the matching supplier message; the first duplicate found stops the scan.
		boolean result = true;

		if(info.isPoolIdValidity()) {
			int poolId = info.getPoolId();
			RJPoolPoolElement child;
			for(Enumeration e = node.children(); e.hasMoreElements(); ) {
				child = (RJPoolPoolElement )((RJaTreeNode)e.nextElement()).getUserObject();
				if(poolId == child.getPoolId()) {
					result = false;
					Object[] options = { RJComUty.CAPTION_MSG_OK };
					RJDataMsg msg = supplier.getMessage(311055503);
					supplier.showMessage(supplier.getParentPanel(), msg, 0,
										 options, options[0]);
					break;
				}
			}
		} else {
			result = false;
			Object[] options = { RJComUty.CAPTION_MSG_OK };
			RJDataMsg msg = supplier.getMessage(311055502);
			supplier.showMessage(supplier.getParentPanel(), msg, 0,
								 options, options[0]);
		}

		return(result);
	}

	//----------------------------------------
	//【仕様】プールの削除
	//----------------------------------------
	private void actionDelete() {
		Object[] options = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
		RJDataMsg msg = supplier.getMessage(311059602);
		// Proceeds only when showMessage returns 0, the position of the OK caption in options;
		// then every child meeting the delete condition is deleted.
		if(supplier.showMessage(supplier.getParentPanel(), msg,
								0, options, options[0]) == 0) {
			RJPoolPoolElement child;
			for(Enumeration e = node.children(); e.hasMoreElements(); ) {
				child = (RJPoolPoolElement )((RJaTreeNode)e.nextElement()).getUserObject();
				if(child.isDeleteCondition()) {
					child.deletePool();
				}
			}
		}
	}

	//----------------------------------------
	//【仕様】プールの復活
	//----------------------------------------
	private void actionRestore() {
		Object[] options = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
		RJDataMsg msg = supplier.getMessage(311059603);
		// Same confirmation rule as actionDelete, applied to the children that meet the restore
		// condition.
		if(supplier.showMessage(supplier.getParentPanel(), msg,
								0, options, options[0]) == 0) {
			RJPoolPoolElement child;
			for(Enumeration e = node.children(); e.hasMoreElements(); ) {
				child = (RJPoolPoolElement )((RJaTreeNode)e.nextElement()).getUserObject();
				if(child.isRestoreCondition()) {
					child.restorePool();
				}
			}
		}
	}

	public void selectNode(RJaTreeNode node) {
		
		// Switches the free table panel to pool kind 2 when this node is selected.
		RJPoolTreePanel pTreePanel = (RJPoolTreePanel )treePanel;
		if(pTreePanel != null){
			pTreePanel.getFreeTablePanel().setPoolKind(2);
		}
		
	}

}
