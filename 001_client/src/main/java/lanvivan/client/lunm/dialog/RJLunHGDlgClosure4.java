/*
 * Passes each key-release event unchanged to the this_keyReleased handler of the dialog given at
 * construction.
 */
package lanvivan.client.lunm.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RJLunHGDlgClosure4 extends KeyAdapter {

    private final RJLunHGDlg dialog;

    RJLunHGDlgClosure4(RJLunHGDlg dialog1) {
        dialog = dialog1;
    }

    public void keyReleased(KeyEvent e) {
    	dialog.this_keyReleased(e);
    }
}
