package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes LDEV table header clicks of the LDEV-to-security detail to the shared common controller.
 */
class RJLdSecDtlLTOSClosure4 extends MouseAdapter
{
	private final RJLdSecDtlLTOS dtl;
	
	RJLdSecDtlLTOSClosure4(RJLdSecDtlLTOS dtl) {
		this.dtl = dtl;
	}

	public void mouseClicked(MouseEvent e) {
		dtl.DataCtrl.comCtrl.ldevTbl_mouseClicked(e);
	}
	
}
