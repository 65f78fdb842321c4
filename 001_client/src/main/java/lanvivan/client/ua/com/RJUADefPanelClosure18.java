/*
 * Forwards each mouse drag on the component it listens to to the owning panel's
 * tblHeadValueChanged2.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJUADefPanelClosure18 extends MouseMotionAdapter {
	private final RJUADefPanel panel;

	RJUADefPanelClosure18( final RJUADefPanel _panel ) {
		panel = _panel;
	}
	public void mouseDragged(MouseEvent e) {
		panel.tblHeadValueChanged2();
	}
}
