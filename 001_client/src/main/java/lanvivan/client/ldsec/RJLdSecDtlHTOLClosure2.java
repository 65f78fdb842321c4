package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes LDEV table header clicks of the host-to-LDEV detail to the shared common controller.
 */
class RJLdSecDtlHTOLClosure2 extends MouseAdapter
{
	private final RJLdSecDtlHTOL dtl;
	
	RJLdSecDtlHTOLClosure2(RJLdSecDtlHTOL dtl) {
		this.dtl = dtl;
	}

	public void mouseClicked(MouseEvent e) {
		dtl.DataCtrl.comCtrl.ldevTbl_mouseClicked(e);
	}
	
}
