/*
 * Forwards every mouse click it receives to presetTable_mouseClicked of the panel given to the
 * constructor, with no handling of its own.
 */
package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends preset table clicks to the panel's presetTable_mouseClicked.
 */
class RJHurChildPanelExCtgClosure4 extends MouseAdapter{
	RJHurChildPanelExCtgClosure4(RJHurChildPanelExCtg adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){adaptee.presetTable_mouseClicked(e);}

	private final RJHurChildPanelExCtg adaptee;
}
