package lanvivan.client.ppkeylpr;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the license list shows the SLPRs of the selected program product.
 */
class RJPPKeyLPRPanelClosure5 extends MouseAdapter {
	private final RJPPKeyLPRPanel adaptee;

	RJPPKeyLPRPanelClosure5(RJPPKeyLPRPanel panel) {
		this.adaptee = panel;
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.PPTblInfo();
	}
}
