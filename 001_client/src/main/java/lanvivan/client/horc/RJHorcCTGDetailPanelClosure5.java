/*
 * Forwards each mouse click to tbl_mouseClicked on the RJHorcCTGDetailPanel given at construction.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcCTGDetailPanelClosure5 extends MouseAdapter{
	private final RJHorcCTGDetailPanel adaptee;

	RJHorcCTGDetailPanelClosure5(RJHorcCTGDetailPanel hCTGDetP) {
		this.adaptee = hCTGDetP;
	}
	
	public void mouseClicked(MouseEvent e){
		adaptee.tbl_mouseClicked(e);
	}
	
}
