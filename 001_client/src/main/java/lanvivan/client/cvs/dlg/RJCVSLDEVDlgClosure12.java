/*
 * Forwards each mouse press on the table to the owning LDEV dialog's mouseReleasedOnTable handler.
 */
package lanvivan.client.cvs.dlg;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJCVSLDEVDlgClosure12 extends MouseAdapter {
	private final RJCVSLDEVDlg owner;

	RJCVSLDEVDlgClosure12(RJCVSLDEVDlg a_owner) {
		owner = a_owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		owner.mouseReleasedOnTable(e);
	}
}
