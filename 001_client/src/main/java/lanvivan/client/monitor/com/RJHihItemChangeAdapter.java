/*
 * An item listener that passes each event to the overridable itemChanged hook. Events that arrive
 * while that hook is still running on the same adapter are dropped.
 */
package lanvivan.client.monitor.com;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class RJHihItemChangeAdapter implements ItemListener {

	private boolean action = false;


	public  RJHihItemChangeAdapter() {
	}


	public void itemStateChanged(final ItemEvent e) {

		if (!action) {
			try {
				action = true;

				itemChanged(e);

			} finally {
				// The finally block resets the guard even if itemChanged throws, so later events
				// are still delivered.
				action = false;
			}
		}
	}


	public void itemChanged(ItemEvent e) {
	}
}
