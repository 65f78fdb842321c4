/*
 * Routes the window-opened and window-closing events of the watched window to the dialog's
 * this_windowOpened and this_windowClosing handlers, one call each.
 */
package lanvivan.client.lunm.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RJLunHGDlgClosure6 extends WindowAdapter {

    private final RJLunHGDlg dialog;

    RJLunHGDlgClosure6(RJLunHGDlg dialog1) {
        dialog = dialog1;
    }

    public void windowOpened(WindowEvent e) {
    	dialog.this_windowOpened(e);
	}
    
    public void windowClosing(WindowEvent e) {
        dialog.this_windowClosing(e);
    }
}
