/*
 * Splits item events into selected and deselected callbacks with empty bodies, so a subclass
 * overrides only the case it needs.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class RJHurComboAdapter implements ItemListener {

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			itemStateSelected(e);
		}
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			itemStateDeselected(e);
		}
	}

	public void itemStateSelected(ItemEvent e) {
	}

	public void itemStateDeselected(ItemEvent e) {
	}

}
