/*
 * Forwards each mouse release on the component it listens to to the owning panel's
 * FCStbl_mouseClicked.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJUADefPanelClosure27 extends MouseAdapter {

	private final RJUADefPanel panel;

	RJUADefPanelClosure27( final RJUADefPanel _panel ) {
		panel = _panel;
	}
	public void mouseReleased(MouseEvent e) {
		panel.FCStbl_mouseClicked(e);
	}
}
