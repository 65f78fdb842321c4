/*
 * Mouse listener that repaints the dialog it holds each time the pointer enters the component it
 * is added to.
 */
package lanvivan.client.lunm.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJLunHGDlgClosure11 extends MouseAdapter {
	private final RJLunHGDlg dialog;

	RJLunHGDlgClosure11(RJLunHGDlg dialog) {
		this.dialog = dialog;
	}

	public void mouseEntered(MouseEvent e){
		dialog.repaint();
	}
}
