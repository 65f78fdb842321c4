package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes clicks on the LDEV rows of the LDEV-to-security detail to its right-click handler.
 */
class RJLdSecDtlLTOSClosure2 extends MouseAdapter
{
	private final RJLdSecDtlLTOS dtl;
	
	RJLdSecDtlLTOSClosure2(RJLdSecDtlLTOS dtl) {
		this.dtl = dtl;
	}

	public void mouseClicked(MouseEvent e) {
		dtl.m_LdevTbl_mouseClicked(e);
	}
	
}
