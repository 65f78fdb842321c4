/*
 * Calls the dialog's tblHeadValueChanged on every mouse-drag event from the component this
 * listener is registered on.
 */
package lanvivan.client.lunm.dialog;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJLunHGDlgClosure9 extends MouseMotionAdapter {

    private final RJLunHGDlg dialog;

    RJLunHGDlgClosure9(RJLunHGDlg adaptee) {
        dialog = adaptee;
    }

    public void mouseDragged(MouseEvent e) {
        dialog.tblHeadValueChanged();
    }
}
