/*
 * Forwards a click on the table header to the owning LDEV dialog's tblHeaderClicked for sorting.
 */
package lanvivan.client.cvs.dlg;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJCVSLDEVDlgClosure7 extends MouseAdapter {
	private final RJCVSLDEVDlg owner;

	RJCVSLDEVDlgClosure7(RJCVSLDEVDlg a_owner) {
		owner = a_owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		owner.tblHeaderClicked(e);
	}
}
