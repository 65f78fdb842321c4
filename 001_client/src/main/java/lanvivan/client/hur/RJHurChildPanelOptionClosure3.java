package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends system option table clicks to the panel's optTable_mouseClicked.
 */
class RJHurChildPanelOptionClosure3 extends MouseAdapter{
	RJHurChildPanelOptionClosure3(RJHurChildPanelOption adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.optTable_mouseClicked(e);}

	private final RJHurChildPanelOption adaptee;
}
