package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes security group table header clicks of the host-to-security detail to the shared common controller.
 */
class RJLdSecDtlHTOSClosure2 extends MouseAdapter
{
	private final RJLdSecDtlHTOS dtl;
	
	RJLdSecDtlHTOSClosure2(RJLdSecDtlHTOS dtl) {
		this.dtl = dtl;
	}

	public void mouseClicked(MouseEvent e) {
		dtl.DataCtrl.comCtrl.SecGrpTbl_mouseClicked(e);
	}
	
}
