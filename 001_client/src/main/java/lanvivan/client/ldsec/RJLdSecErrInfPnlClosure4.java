package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes LDEV table header clicks of the error information panel to the shared common controller.
 */
class RJLdSecErrInfPnlClosure4 extends MouseAdapter
{
	private final RJLdSecErrInfPnl errInf;
	
	RJLdSecErrInfPnlClosure4(RJLdSecErrInfPnl errInf) {
		this.errInf = errInf;
	}

	public void mouseClicked(MouseEvent e) {
		errInf.DataCtrl.comCtrl.ldevTbl_mouseClicked(e);
	}
	
}
