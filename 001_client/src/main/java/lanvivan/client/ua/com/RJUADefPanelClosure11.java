/*
 * Forwards each mouse drag on the component it listens to to the owning panel's
 * tblHeadValueChanged.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJUADefPanelClosure11  extends MouseMotionAdapter {

	private final RJUADefPanel panel;

	RJUADefPanelClosure11( final RJUADefPanel _panel ) {
		panel = _panel;
	}
	public void mouseDragged(MouseEvent e) {
		panel.tblHeadValueChanged();
	}

}
