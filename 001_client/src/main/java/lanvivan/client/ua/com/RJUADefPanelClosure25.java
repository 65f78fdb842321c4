/*
 * Forwards each mouse drag on the component it listens to to the owning panel's
 * tblHeadValueChanged3.
 */
package lanvivan.client.ua.com;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJUADefPanelClosure25  extends MouseMotionAdapter{

	private final RJUADefPanel panel;

	RJUADefPanelClosure25(final RJUADefPanel _panel) {
		panel = _panel;
	}
	public void mouseDragged(MouseEvent e) {

		panel.tblHeadValueChanged3();

	}

}
