/*
 * Passes every mouse click it receives to comCtrl.ldevTbl_mouseClicked, reached through the port
 * dialog's DataCtrl field.
 */
package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJLdSecSetPortClosure8 extends MouseAdapter
{
	private final RJLdSecSetPort port;
	
	RJLdSecSetPortClosure8(RJLdSecSetPort port) {
		this.port = port;
	}

	public void mouseClicked(MouseEvent e) {
		port.DataCtrl.comCtrl.ldevTbl_mouseClicked(e);
	}
	
}
