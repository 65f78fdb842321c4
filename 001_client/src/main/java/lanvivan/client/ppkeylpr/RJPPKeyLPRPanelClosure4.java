package lanvivan.client.ppkeylpr;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the license list header sorts the list.
 */
class RJPPKeyLPRPanelClosure4 extends MouseAdapter {
	private final RJPPKeyLPRPanel adaptee;

	RJPPKeyLPRPanelClosure4(RJPPKeyLPRPanel panel) {
		this.adaptee = panel;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.tblHeaderClicked(e);
	}
}
