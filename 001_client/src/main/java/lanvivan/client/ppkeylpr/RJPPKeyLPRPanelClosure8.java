package lanvivan.client.ppkeylpr;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the SLPR table header sorts the table.
 */
class RJPPKeyLPRPanelClosure8 extends MouseAdapter {
	private final RJPPKeyLPRPanel adaptee;

	RJPPKeyLPRPanelClosure8(RJPPKeyLPRPanel panel) {
		this.adaptee = panel;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.tblHeaderClicked2(e);
	}
}
