/*
 * Forwards each mouse click on the component it listens to to the panel's tblHeaderClicked3.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJUADefPanelClosure24 extends MouseAdapter {
	private final RJUADefPanel panel;

	RJUADefPanelClosure24( final RJUADefPanel _panel ) {
		panel = _panel;
	}
	public void mouseClicked(MouseEvent e) {
		panel.tblHeaderClicked3(e);
	}
}
