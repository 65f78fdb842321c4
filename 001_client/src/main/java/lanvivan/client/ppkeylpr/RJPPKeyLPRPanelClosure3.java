package lanvivan.client.ppkeylpr;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Dragging in the license list header adjusts the header width to the table.
 */
class RJPPKeyLPRPanelClosure3 extends MouseMotionAdapter {
	private final RJPPKeyLPRPanel adaptee;

	RJPPKeyLPRPanelClosure3(RJPPKeyLPRPanel panel) {
		this.adaptee = panel;
	}

	public void mouseDragged(MouseEvent e) {
		adaptee.tblHeadValueChanged();
	}
}
