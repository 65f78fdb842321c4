package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends preset table header clicks to the panel's sortPerform.
 */
class RJHurChildPanelOptionClosure19 extends MouseAdapter{
	RJHurChildPanelOptionClosure19(RJHurChildPanelOption adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.sortPerform(e);}

	private final RJHurChildPanelOption adaptee;
}
