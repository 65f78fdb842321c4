package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes unregistered LDEV table header clicks of the LDEV dialog to the shared common controller.
 */
class RJLdSecSetLdevClosure8 extends MouseAdapter
{
	private final RJLdSecSetLdev setLdev;
	
	RJLdSecSetLdevClosure8(RJLdSecSetLdev setLdev) {
		this.setLdev = setLdev;
	}

	public void mouseClicked(MouseEvent e) {
		setLdev.DataCtrl.comCtrl.ldevTbl_mouseClicked(e);
	}
	
}
