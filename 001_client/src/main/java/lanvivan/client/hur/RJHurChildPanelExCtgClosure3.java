/*
 * Forwards every mouse click it receives to ectgTable_mouseClicked of the panel given to the
 * constructor, with no handling of its own.
 */
package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends table clicks to the panel's ectgTable_mouseClicked.
 */
class RJHurChildPanelExCtgClosure3 extends MouseAdapter{
	RJHurChildPanelExCtgClosure3(RJHurChildPanelExCtg adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.ectgTable_mouseClicked(e);}

	private final RJHurChildPanelExCtg adaptee;
}
