/*
 * Forwards each mouse click to tbl_mouseClicked on the RJHorcCTGDetailPanel passed to its
 * constructor.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcCTGDetailPanelClosure6 extends MouseAdapter{
	private final RJHorcCTGDetailPanel adaptee;

	RJHorcCTGDetailPanelClosure6(RJHorcCTGDetailPanel hCTGDetP) {
		this.adaptee = hCTGDetP;
	}
	
	public void mouseClicked(MouseEvent e){
		adaptee.tbl_mouseClicked(e);
	}
	
}
