/*
 * Forwards each mouse release on the volume table to the owning LDEV dialog's
 * mouseReleasedOnTableVolume.
 */
package lanvivan.client.cvs.dlg;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJCVSLDEVDlgClosure6 extends MouseAdapter {
	private final RJCVSLDEVDlg owner;

	RJCVSLDEVDlgClosure6(RJCVSLDEVDlg a_owner) {
		owner = a_owner;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		owner.mouseReleasedOnTableVolume(e);
	}
}
