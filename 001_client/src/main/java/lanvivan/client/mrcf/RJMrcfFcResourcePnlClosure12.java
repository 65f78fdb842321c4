/*
 * Mouse listener that forwards every click it receives to tblhd_mouseClicked of the
 * RJMrcfFcResourcePnl given at construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfFcResourcePnlClosure12 extends MouseAdapter {

	private final RJMrcfFcResourcePnl owner;

	RJMrcfFcResourcePnlClosure12(RJMrcfFcResourcePnl owner) {
		super();
		this.owner = owner;
	}

	public void mouseClicked(MouseEvent e) {
		owner.tblhd_mouseClicked(e);
	}
}
