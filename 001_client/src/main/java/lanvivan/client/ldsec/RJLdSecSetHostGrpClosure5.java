package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes group table header clicks of the group dialog to the shared common controller.
 */
class RJLdSecSetHostGrpClosure5 extends MouseAdapter
{
	private final RJLdSecSetHostGrp hostGrp;
	
	RJLdSecSetHostGrpClosure5(RJLdSecSetHostGrp hostGrp) {
		this.hostGrp = hostGrp;
	}

	public void mouseClicked(MouseEvent e) {
		hostGrp.DataCtrl.comCtrl.tbl_mouseClicked(e);
	}
	
}
