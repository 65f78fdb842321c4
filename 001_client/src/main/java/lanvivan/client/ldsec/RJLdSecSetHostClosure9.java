package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes host table header clicks of the host dialog to the shared common controller.
 */
class RJLdSecSetHostClosure9 extends MouseAdapter
{
	private final RJLdSecSetHost setHost;
	
	RJLdSecSetHostClosure9(RJLdSecSetHost setHost) {
		this.setHost = setHost;
	}

	public void mouseClicked(MouseEvent e) {
		setHost.DataCtrl.comCtrl.hostTbl_mouseClicked(e);
	}
	
}
