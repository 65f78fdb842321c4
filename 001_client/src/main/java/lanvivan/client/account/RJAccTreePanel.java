/*
 * Account tree panel. init stores the supplier and user info panel and links that panel back to
 * this tree. setRootObject installs the account root element, builds its children and expands the
 * root. A popup trigger, while the supplier reports isModify, selects the nearest path and lets
 * the node's object show its menu if it implements RJaContainMenu. Input checks and apply-data
 * collection start from the root element and work down from the root node.
 */
package lanvivan.client.account;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.abs.RJaTreeNodeObject;

/**
 * <p>Title: ユーザアカウント設定</p>
 * <p>Description: ユーザアカウントの設定を行う</p>
 */

public class RJAccTreePanel extends RJcTreePanel {
	private RJAccDataSupplier supplier = null;
	private RJAccUserInfoPanel userInfoPanel = null;

	public RJAccTreePanel() {
		super();
		tree.addMouseListener(this);
	}

	protected void init(RJAccDataSupplier supplier,
			RJAccUserInfoPanel userInfoPanel) {
		this.supplier = supplier;
		super.setUserObject(supplier);
		this.userInfoPanel = userInfoPanel;
		this.userInfoPanel.setTreePanel(this);
	}

	protected void setRootObject() {
		RJAccRootElement acc;

		acc = new RJAccRootElement(this);
		super.setRootObject(acc);

		rootNode.createChildren();
		expandRoot();
	}

	/**
	 * Clearing and setting the same path again fires selection events anew, so listeners reload
	 * the selected node.
	 */
	public void resetSelectionPath() {
		TreePath path;

		path = tree.getSelectionPath();
		if (path != null) {
			tree.clearSelection();
			tree.setSelectionPath(path);
		}
	}

	public void mousePressed(MouseEvent e) {
		showPopupMenu(e);
	}

	public void mouseReleased(MouseEvent e) {
		showPopupMenu(e);
	}

	private void showPopupMenu(MouseEvent e) {
		JPopupMenu popup = new JPopupMenu();
		if (popup.isPopupTrigger(e) && supplier.isModify()) {
			// getClosestPathForLocation gives the nearest row's path even when the click falls
			// below the last row.
			TreePath path = tree.getClosestPathForLocation(e.getX(), e.getY());
			tree.setSelectionPath(path);
			RJaTreeNode node = (RJaTreeNode) path.getLastPathComponent();
			RJaTreeNodeObject obj = (RJaTreeNodeObject) node.getUserObject();
			if (obj instanceof RJaContainMenu) {
				((RJaContainMenu) obj).showMenu(tree, e.getX(), e.getY(),
						treeModel, node);
			}
		}
	}

	public RJAccUserInfoPanel getUserInfoPanel() {
		return userInfoPanel;
	}

	/**
	 * 入力チェック。
	 * 1件でも入力欄に誤りがある場合は、エラーとする。
	 * @return エラー更新：true、エラー無し：false
	 */
	public boolean chkSts() {
		RJAccElement element = (RJAccElement) rootNode.getUserObject();
		return element.chkSts(rootNode);
	}

	/**
	 * The supplier's shared apply data is cleared, then filled as the root element walks the tree;
	 * that same object is returned.
	 */
	public RJAccApplyData collectApplyData() {
		RJAccApplyData data = supplier.getApplyData();
		RJAccElement element = (RJAccElement) rootNode.getUserObject();
		data.clearAllApplyData();
		element.collectApplyData(rootNode);
		return data;
	}
	
	/**
	 * Same pattern, but only the user elements are cleared and collected.
	 */
	public RJAccApplyData collectUsrElement() {
		RJAccApplyData data = supplier.getApplyData();
		RJAccElement element = (RJAccElement) rootNode.getUserObject();
		data.clearUsrElements();
		element.collectUsrElement(rootNode);
		return data;
	}

}
