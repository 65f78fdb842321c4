/*
 * Header mouse listener that passes each click on to the panel's tblhd_mouseClicked.
 */
package lanvivan.client.mrcf.qs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJQsDetailPnlClosure extends MouseAdapter {
	private final RJQsDetailPnl pnl;
	RJQsDetailPnlClosure(RJQsDetailPnl pnl){
		this.pnl = pnl;
	}
	public void mouseClicked(MouseEvent e){
		pnl.tblhd_mouseClicked(e);
	}
}
