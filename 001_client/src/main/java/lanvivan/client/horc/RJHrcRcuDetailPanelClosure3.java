package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends table clicks to the panel's tbl_mouseClicked. The panel reference is fixed at
 * construction.
 */
class RJHrcRcuDetailPanelClosure3 extends MouseAdapter{
	//Constructor
	RJHrcRcuDetailPanelClosure3(RJHrcRcuDetailPanel adaptee){
			this.adaptee = adaptee;
	}
	
	//public method
	public void mouseClicked(MouseEvent e){adaptee.tbl_mouseClicked(e);}	//Overriding of mouseClicked
	
	//private variable
	private final RJHrcRcuDetailPanel adaptee;
	
}//end class RJHrcRcuDetailPanelClosure3 extends MouseAdapter
