package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes security group table header clicks of the host-group-to-security detail to the shared common controller.
 */
class RJLdSecDtlHgToSClosure2 extends MouseAdapter
{
	private final RJLdSecDtlHgToS dtl;
	
	RJLdSecDtlHgToSClosure2(RJLdSecDtlHgToS dtl) {
		this.dtl = dtl;
	}

	public void mouseClicked(MouseEvent e) {
		dtl.DataCtrl.comCtrl.SecGrpTbl_mouseClicked(e);
	}
	
}
