package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes port table header clicks of the host-group-to-port detail to the shared common controller.
 */
class RJLdSecDtlHgToPClosure3 extends MouseAdapter
{
	private final RJLdSecDtlHgToP dtl;
	
	RJLdSecDtlHgToPClosure3(RJLdSecDtlHgToP dtl) {
		this.dtl = dtl;
	}

	public void mouseClicked(MouseEvent e) {
		dtl.DataCtrl.comCtrl.tbl_mouseClicked(e);
	}
	
}
