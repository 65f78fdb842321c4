package lanvivan.client.ppkeylpr;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Moving the selection in the license list by key shows the SLPRs of the selected program product.
 */
class RJPPKeyLPRPanelClosure6 extends KeyAdapter {
	private final RJPPKeyLPRPanel adaptee;

	RJPPKeyLPRPanelClosure6(RJPPKeyLPRPanel panel) {
		this.adaptee = panel;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.PPTblInfo();
	}
}
