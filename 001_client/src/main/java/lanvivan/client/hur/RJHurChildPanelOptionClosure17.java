package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends CLPR option table header clicks to the panel's sortPerform.
 */
class RJHurChildPanelOptionClosure17 extends MouseAdapter{
	RJHurChildPanelOptionClosure17(RJHurChildPanelOption adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.sortPerform(e);}

	private final RJHurChildPanelOption adaptee;
}
