/*
 * Forwards each mouse click to RJDCRMltRelDlg.tbl_mouseClicked unchanged; other mouse events fall
 * to MouseAdapter's empty defaults.
 */
package lanvivan.client.dcr;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// DCR一括設定解除ダイアログマウスリスナークラス
class RJDCRMltRelDlgClosure5 extends MouseAdapter {
	private final RJDCRMltRelDlg adaptee;

	RJDCRMltRelDlgClosure5( RJDCRMltRelDlg adaptee ) {
		this.adaptee = adaptee;
	}

	public void mouseClicked( MouseEvent e ) {
		adaptee.tbl_mouseClicked( e );
	}
}
