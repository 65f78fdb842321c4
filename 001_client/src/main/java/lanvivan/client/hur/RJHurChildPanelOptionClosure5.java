package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends SIM report table clicks to the panel's optTable_mouseClicked.
 */
class RJHurChildPanelOptionClosure5 extends MouseAdapter{
	RJHurChildPanelOptionClosure5(RJHurChildPanelOption adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.optTable_mouseClicked(e);}

	private final RJHurChildPanelOption adaptee;
}
