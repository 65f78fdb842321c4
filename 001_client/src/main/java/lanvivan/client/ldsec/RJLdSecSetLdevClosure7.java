package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes registered LDEV table header clicks of the LDEV dialog to the shared common controller.
 */
class RJLdSecSetLdevClosure7 extends MouseAdapter
{
	private final RJLdSecSetLdev setLdev;
	
	RJLdSecSetLdevClosure7(RJLdSecSetLdev setLdev) {
		this.setLdev = setLdev;
	}

	public void mouseClicked(MouseEvent e) {
		setLdev.DataCtrl.comCtrl.ldevTbl_mouseClicked(e);
	}
	
}
