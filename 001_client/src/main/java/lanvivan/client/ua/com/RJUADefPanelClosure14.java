/*
 * Forwards each mouse release on the component it listens to to the owning panel's
 * Hosttbl_mouseClicked.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJUADefPanelClosure14 extends MouseAdapter {

	private final RJUADefPanel panel;

	RJUADefPanelClosure14( final RJUADefPanel _panel ) {
		panel = _panel;
	}
	public void mouseReleased(MouseEvent e) {
		panel.Hosttbl_mouseClicked(e);
	}
}
