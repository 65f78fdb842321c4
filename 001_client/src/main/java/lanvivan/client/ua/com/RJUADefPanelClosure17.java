/*
 * Forwards each mouse click on the component it listens to to the owning panel's
 * tblHeaderClicked2.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJUADefPanelClosure17 extends MouseAdapter {

	private final RJUADefPanel panel;

	RJUADefPanelClosure17( final RJUADefPanel _panel ) {
		panel = _panel;
	}
	public void mouseClicked(MouseEvent e) {
		panel.tblHeaderClicked2(e);
	}

}
