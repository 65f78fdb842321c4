package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends preset table header clicks to the panel's sortPerform.
 */
class RJHurChildPanelExCtgClosure13 extends MouseAdapter{
	RJHurChildPanelExCtgClosure13(RJHurChildPanelExCtg adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.sortPerform(e);}

	private final RJHurChildPanelExCtg adaptee;
}
