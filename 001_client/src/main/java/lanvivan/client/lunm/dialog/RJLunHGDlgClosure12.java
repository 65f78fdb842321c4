/*
 * Mouse listener that calls stopCellEditing on its cell editor when the pointer leaves the
 * component, so the edited value goes back to the table.
 */
package lanvivan.client.lunm.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJLunHGDlgClosure12 extends MouseAdapter {
	private final RJLunHGDlg.MyCellEditor editor;

	RJLunHGDlgClosure12(RJLunHGDlg.MyCellEditor editor) {
		this.editor = editor;
	}

	public void mouseExited(MouseEvent e) {
		editor.stopCellEditing();
	}
}
