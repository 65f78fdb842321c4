package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes security group table header clicks of the LDEV-to-security detail to the shared common controller.
 */
class RJLdSecDtlLTOSClosure3 extends MouseAdapter
{
	private final RJLdSecDtlLTOS dtl;
	
	RJLdSecDtlLTOSClosure3(RJLdSecDtlLTOS dtl) {
		this.dtl = dtl;
	}

	public void mouseClicked(MouseEvent e) {
		dtl.DataCtrl.comCtrl.SecGrpTbl_mouseClicked(e);
	}
	
}
