package lanvivan.client.ppkeylpr;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the SLPR table shows the licensed capacity of the selected SLPR.
 */
class RJPPKeyLPRPanelClosure9 extends MouseAdapter {
	private final RJPPKeyLPRPanel adaptee;

	RJPPKeyLPRPanelClosure9(RJPPKeyLPRPanel panel) {
		this.adaptee = panel;
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.SLPRTblInfo();
	}
}
