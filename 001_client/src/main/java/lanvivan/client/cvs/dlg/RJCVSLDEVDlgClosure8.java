/*
 * Forwards a header drag to the owning LDEV dialog's tblHeadValueChanged so header width tracks
 * the table.
 */
package lanvivan.client.cvs.dlg;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJCVSLDEVDlgClosure8 extends MouseMotionAdapter {
	private final RJCVSLDEVDlg owner;

	RJCVSLDEVDlgClosure8(RJCVSLDEVDlg a_owner) {
		owner = a_owner;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		owner.tblHeadValueChanged();
	}
}
