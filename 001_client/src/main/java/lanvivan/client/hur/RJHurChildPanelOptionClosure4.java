package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends CLPR option table clicks to the panel's optTable_mouseClicked.
 */
class RJHurChildPanelOptionClosure4 extends MouseAdapter{
	RJHurChildPanelOptionClosure4(RJHurChildPanelOption adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.optTable_mouseClicked(e);}

	private final RJHurChildPanelOption adaptee;
}
