/*
 * Forwards each mouse click to RJDCRMltDlg.tbl_mouseClicked unchanged; other mouse events fall to
 * MouseAdapter's empty defaults.
 */
package lanvivan.client.dcr;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// DCR一括設定ダイアログマウスリスナークラス
class RJDCRMltDlgClosure5 extends MouseAdapter {
	private final RJDCRMltDlg adaptee;

	RJDCRMltDlgClosure5( RJDCRMltDlg adaptee ) {
		this.adaptee = adaptee;
	}

	public void mouseClicked( MouseEvent e ) {
		adaptee.tbl_mouseClicked( e );
	}
}
