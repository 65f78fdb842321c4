package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends history table header clicks to the panel's jTableHeader_mouseClicked.
 */
class RJHurChildPanelHistClosure2 extends MouseAdapter{
	RJHurChildPanelHistClosure2(RJHurChildPanelHist adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.jTableHeader_mouseClicked(e);}

	private final RJHurChildPanelHist adaptee;
}
