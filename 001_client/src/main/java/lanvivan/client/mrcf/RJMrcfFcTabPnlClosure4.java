/*
 * Mouse listener that forwards both press and release events, not clicks, to
 * mainTblScr_mouseClicked of the RJMrcfFcTabPnl given at construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfFcTabPnlClosure4 extends MouseAdapter {

	private final RJMrcfFcTabPnl owner;

	RJMrcfFcTabPnlClosure4(RJMrcfFcTabPnl owner) {
		super();
		this.owner = owner;
	}

	public void mousePressed(MouseEvent e) {
		owner.mainTblScr_mouseClicked(e);
	}

	public void mouseReleased(MouseEvent e) {
		owner.mainTblScr_mouseClicked(e);
	}
}
