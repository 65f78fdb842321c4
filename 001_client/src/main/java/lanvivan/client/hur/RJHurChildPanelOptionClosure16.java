package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends system option table header clicks to the panel's sortPerform.
 */
class RJHurChildPanelOptionClosure16 extends MouseAdapter{
	RJHurChildPanelOptionClosure16(RJHurChildPanelOption adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.sortPerform(e);}

	private final RJHurChildPanelOption adaptee;
}
