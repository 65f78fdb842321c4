package lanvivan.client.ppkeylpr;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Dragging in the SLPR table header adjusts the header width to the table.
 */
class RJPPKeyLPRPanelClosure7 extends MouseMotionAdapter {
	private final RJPPKeyLPRPanel adaptee;

	RJPPKeyLPRPanelClosure7(RJPPKeyLPRPanel panel) {
		this.adaptee = panel;
	}

	public void mouseDragged(MouseEvent e) {
		adaptee.tblHeadValueChanged2();
	}
}
