/*
 * Contract for items that show a menu at a point on a component, given the tree context.
 */
package lanvivan.client.com.abs;

import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;

public interface RJaContainMenu {

	public void showMenu(JComponent component, int x, int y,
			DefaultTreeModel model, RJaTreeNode node);
}
