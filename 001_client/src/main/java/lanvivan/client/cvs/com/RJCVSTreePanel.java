/*
 * Tree of the CVS screen, whose root element comes from setRootObject. On a popup-trigger click
 * the tree selects the nearest node and, when that node's object implements RJaContainMenu, shows
 * its menu. resetSelectionPath makes the current node handle selection again, and getCenterPanel
 * gives elements access to the shared center panel.
 */
package lanvivan.client.cvs.com;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.abs.RJaTreeNodeObject;
import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.cvs.data.RJCVSRootElement;

/**
 * CVS画面のツリーパネル (内部/外部/V-VOL/X-VOL - Box - PG - VDEV)
 */
public class RJCVSTreePanel extends RJcTreePanel implements RJCVSMacro {

	private RJCVSDataSupplier supplier;

	private RJCVSCenterPanel centerPanel;

	public RJCVSTreePanel(RJCVSDataSupplier supplier, RJCVSCenterPanel centerPanel) {
		super();
		this.supplier = supplier;
		this.centerPanel = centerPanel;
		// The elements take the supplier from the panel's user object.
		setUserObject(supplier);

		// Registers this panel as the mouse listener, which routes presses and releases to the
		// popup logic below.
		tree.addMouseListener(this);
	}

	protected void setRootObject() {
		// The root is expanded at once so that its children show without a click.
		setRootObject(new RJCVSRootElement(RJcGuide.text("COMMON/Subsystem"), this));
		expandRoot();
	}

	/**
	 * Clearing and setting the same path again makes the selection fire once more, so the node's
	 * selectNode runs again.
	 */
	public void resetSelectionPath() {
		TreePath currentPath = tree.getSelectionPath();
		if (currentPath != null) {
			tree.clearSelection();
			tree.setSelectionPath(currentPath);
		}
	}

	public RJCVSCenterPanel getCenterPanel() {
		return centerPanel;
	}

	/**
	 * Press and release both check for the trigger, because platforms raise it on different
	 * events.
	 */
	public void mousePressed(MouseEvent e) {
		showPopupMenu(e);
	}

	public void mouseReleased(MouseEvent e) {
		showPopupMenu(e);
	}

	private void showPopupMenu(MouseEvent e) {
		if (!new JPopupMenu().isPopupTrigger(e)) {
			return;
		}
		// Takes the closest row, so a click beside a node still targets it; null means the tree
		// has no rows.
		TreePath currentPath = tree.getClosestPathForLocation(e.getX(), e.getY());
		if (currentPath == null) {
			return;
		}
		try {
			RJCom.waitCursor(this);
			// Selects the node before the menu shows, so menu actions work on the clicked node.
			tree.setSelectionPath(currentPath);

			RJaTreeNode treeNode = (RJaTreeNode)currentPath.getLastPathComponent();
			RJaTreeNodeObject node = (RJaTreeNodeObject)treeNode.getUserObject();

			// Nodes whose object does not implement RJaContainMenu show no menu.
			if (node instanceof RJaContainMenu) {
				((RJaContainMenu)node).showMenu(tree, e.getX(), e.getY(), treeModel, treeNode);
			}
		} finally {
			// In finally so that the wait cursor is reset even if building the menu throws.
			RJCom.defCursor(this);
		}
	}
}
