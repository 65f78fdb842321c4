/*
 * Forwards each mouse release on the component it listens to to the owning panel's
 * Targettbl_mouseClicked.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJUADefPanelClosure9  extends MouseAdapter {

	private final RJUADefPanel panel;

	RJUADefPanelClosure9( final RJUADefPanel _panel ) {
		panel = _panel;
	}
	public void mouseReleased(MouseEvent e) {
		panel.Targettbl_mouseClicked(e);
	}
}
