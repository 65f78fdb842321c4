/*
 * Popup menu whose items are independent check boxes, any number of which can be ticked;
 * clearCheck unticks all of them.
 */
package lanvivan.client.com.abs;

import java.awt.Component;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

public class RJaPopupMenuCKX extends RJaPopupMenuSTD {
	public RJaPopupMenuCKX(RJaMenuItemActionListener listener, Object[] menuItems) {
		super(listener, menuItems);
	}
	
	// メニューのチェックボックス項目を作成
	protected JMenuItem createItem(String menuItemName) {
		return new JCheckBoxMenuItem(menuItemName);
	}
	
	// メニューを構成する選択ボタンをクリア
	public void clearCheck() {
		Component[] comps = getComponents();
		
		for (int i = 0; i < comps.length; i++) {
			// Every component is cast to JCheckBoxMenuItem, so the menu must hold only items made
			// by createItem; a separator or other component would throw ClassCastException.
			JCheckBoxMenuItem m = (JCheckBoxMenuItem)comps[i];
			m.setSelected(false);
		}
	}
}
