/*
 * Forwards each mouse release on the component it listens to to the owning panel's
 * Porttbl_mouseClicked.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJUADefPanelClosure23 extends MouseAdapter {

	private final RJUADefPanel panel;

	RJUADefPanelClosure23(final RJUADefPanel _panel ) {
		panel = _panel;
	}
	public void mouseReleased(MouseEvent e) {

		panel.Porttbl_mouseClicked(e);
	}
}
