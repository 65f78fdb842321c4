/*
 * Builds a popup menu from an array, with one item per element labelled by its toString (a single
 * space for null). Every item's action is routed to one listener together with the item's index.
 * Subclasses change the kind of item by overriding createItem, which the constructor calls. show
 * does nothing when no item is visible.
 */
package lanvivan.client.com.abs;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

public class RJaPopupMenuSTD extends JPopupMenu {
	private RJaMenuItemActionListener listener;	// アクションリスナー
	
	public RJaPopupMenuSTD(RJaMenuItemActionListener listener, Object[] menuItems) {
		this.listener = listener;
		
		if (menuItems != null) {
			init(menuItems);
		}
	}
	
	private void init(Object[] menuItems) {
		for (int i = 0; i < menuItems.length; i++) {
			JMenuItem item = createItem((menuItems[i] != null ? menuItems[i].toString() : " "));
			// Each adapter keeps its own index i, so the shared listener tells items apart by
			// position rather than by label.
			item.addActionListener(new MenuItemActionAdapter(i));
			add(item);
		}
	}
	
	protected JMenuItem createItem(String menuItemName) {
		return new JMenuItem(menuItemName);
	}
	
	public void show(Component invoker, int x, int y) {
		// Hidden items count as absent, so a menu whose items are all hidden never pops up as an
		// empty box.
		if (visibleMenuCount() > 0) {
			super.show(invoker, x, y);
		}
	}
	
	public int visibleMenuCount() {
		int	count = 0;
		MenuElement[] e = getSubElements();
		if (e != null) {
			for (int i = 0; i < e.length; i++) {
				// Assumes every sub-element is a JMenuItem, which holds for menus filled only by
				// init.
				if (((JMenuItem)e[i]).isVisible()) {
					count++;
				}
			}
		}
		return count;
	}

	protected class MenuItemActionAdapter implements ActionListener {
		private int itemNumber;
		
		protected MenuItemActionAdapter(int itemNumber) {
			this.itemNumber = itemNumber;
		}
		
		public void actionPerformed(ActionEvent e) {
			listener.menuItemActionPerformed(e, itemNumber);
		}
	}
}
