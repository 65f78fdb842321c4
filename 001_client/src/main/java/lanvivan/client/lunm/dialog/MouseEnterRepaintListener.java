/*
 * Mouse listener that repaints the dialog it was built with each time the pointer enters the
 * component.
 */
package lanvivan.client.lunm.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseEnterRepaintListener extends MouseAdapter {
	private final RJLunHGDlg dialog;

	MouseEnterRepaintListener(RJLunHGDlg dialog) {
		this.dialog = dialog;
	}

	public void mouseEntered(MouseEvent e){
		dialog.repaint();
	}
}
