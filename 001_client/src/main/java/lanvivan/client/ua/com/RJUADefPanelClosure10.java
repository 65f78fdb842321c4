/*
 * Forwards each mouse click on the component it listens to to the owning panel's tblHeaderClicked.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJUADefPanelClosure10 extends MouseAdapter {

	private final RJUADefPanel panel;

	RJUADefPanelClosure10( final RJUADefPanel _panel ) {
		panel = _panel;
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		panel.tblHeaderClicked(e);
	}
}
