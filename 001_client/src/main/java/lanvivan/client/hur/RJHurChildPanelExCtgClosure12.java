package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends table header clicks to the panel's sortPerform.
 */
class RJHurChildPanelExCtgClosure12 extends MouseAdapter{
	RJHurChildPanelExCtgClosure12(RJHurChildPanelExCtg adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.sortPerform(e);}

	private final RJHurChildPanelExCtg adaptee;
}
