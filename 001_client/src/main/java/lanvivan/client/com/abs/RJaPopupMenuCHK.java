/*
 * Popup menu whose items are check boxes in one ButtonGroup, so ticking one item unticks the
 * others.
 */
package lanvivan.client.com.abs;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

public class RJaPopupMenuCHK extends RJaPopupMenuSTD {
	private ButtonGroup group = null;
	
	public RJaPopupMenuCHK(RJaMenuItemActionListener listener, Object[] menuItems) {
		super(listener, menuItems);
	}

	// メニュー項目を作成
	protected JMenuItem createItem(String menuItemName) {
		// createItem is first called from the superclass constructor, so the group is created on
		// first use here rather than in a constructor.
		if (group == null) {
			group = new ButtonGroup();
		}
		
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(menuItemName);
		group.add(item);
		
		return item;
	}
}
