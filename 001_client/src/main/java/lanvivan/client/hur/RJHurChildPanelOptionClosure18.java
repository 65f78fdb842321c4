package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends SIM report table header clicks to the panel's sortPerform.
 */
class RJHurChildPanelOptionClosure18 extends MouseAdapter{
	RJHurChildPanelOptionClosure18(RJHurChildPanelOption adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.sortPerform(e);}

	private final RJHurChildPanelOption adaptee;
}
