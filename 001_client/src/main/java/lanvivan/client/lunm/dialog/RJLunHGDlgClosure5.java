/*
 * Forwards every key-release event it receives to this_keyReleased on the RJLunHGDlg instance
 * passed to its constructor.
 */
package lanvivan.client.lunm.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RJLunHGDlgClosure5 extends KeyAdapter {

    private final RJLunHGDlg dialog;

    RJLunHGDlgClosure5(RJLunHGDlg dialog1) {
        dialog = dialog1;
    }

    public void keyReleased(KeyEvent e) {
    	dialog.this_keyReleased(e);
    }
}
