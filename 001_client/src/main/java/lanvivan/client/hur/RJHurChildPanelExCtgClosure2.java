/*
 * Forwards every mouse click it receives to ectgTree_mouseClicked of the panel given to the
 * constructor, with no handling of its own.
 */
package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends tree clicks to the panel's ectgTree_mouseClicked.
 */
class RJHurChildPanelExCtgClosure2 extends MouseAdapter{
	RJHurChildPanelExCtgClosure2(RJHurChildPanelExCtg adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.ectgTree_mouseClicked(e);}

	private final RJHurChildPanelExCtg adaptee;
}
