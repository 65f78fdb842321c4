package lanvivan.client.com.abs;

import java.awt.event.ActionEvent;

/**
 * Receives a menu item's action together with that item's zero-based position in the array the
 * menu was built from.
 */
public interface RJaMenuItemActionListener {
	public void menuItemActionPerformed(ActionEvent e, int itemNumber);
}
