/*
 * Sends both mouse press and mouse release to the panel's tree_mouseReleased, so that handler runs
 * twice for each click.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJUADefPanelClosure4 extends MouseAdapter {

	private final RJUADefPanel panel;

	RJUADefPanelClosure4( final RJUADefPanel _panel ) {
		panel = _panel;
	}
	public void mousePressed(MouseEvent e) {
		panel.tree_mouseReleased(e);
	}
	public void mouseReleased(MouseEvent e) {
		panel.tree_mouseReleased(e);
	}
}
