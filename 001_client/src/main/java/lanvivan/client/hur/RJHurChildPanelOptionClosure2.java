/*
 * A mouse listener tied to one option panel; every mouseClicked event goes to that panel
 * unchanged, whatever the button or click count.
 */
package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends tree clicks to the panel's optTree_mouseClicked.
 */
class RJHurChildPanelOptionClosure2 extends MouseAdapter{
	RJHurChildPanelOptionClosure2(RJHurChildPanelOption adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.optTree_mouseClicked(e);}

	private final RJHurChildPanelOption adaptee;
}
