package lanvivan.client.ppkeylpr;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Moving the selection in the SLPR table by key shows the licensed capacity of the selected SLPR.
 */
class RJPPKeyLPRPanelClosure10 extends KeyAdapter {
	private final RJPPKeyLPRPanel adaptee;

	RJPPKeyLPRPanelClosure10(RJPPKeyLPRPanel panel) {
		this.adaptee = panel;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.SLPRTblInfo();
	}
}
