/*
 * Forwards each mouse click on the component it listens to to the owning panel's
 * tblHeaderClicked4.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJUADefPanelClosure30 extends MouseAdapter {

	private final RJUADefPanel panel;

	RJUADefPanelClosure30( final RJUADefPanel _panel ) {
		panel = _panel;
	}
	public void mouseClicked(MouseEvent e) {
		panel.tblHeaderClicked4(e);
	}

}
