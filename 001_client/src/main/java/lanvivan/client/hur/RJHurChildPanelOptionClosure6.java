/*
 * A mouse listener fixed at construction to one option panel; each click event is passed through
 * as is, whatever the button or count.
 */
package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends preset table clicks to the panel's presetTable_mouseClicked.
 */
class RJHurChildPanelOptionClosure6 extends MouseAdapter{
	RJHurChildPanelOptionClosure6(RJHurChildPanelOption adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.presetTable_mouseClicked(e);}

	private final RJHurChildPanelOption adaptee;
}
