/*
 * Ends the current edit by calling stopCellEditing on the given editor whenever the mouse leaves
 * the component this listener is attached to.
 */
package lanvivan.client.lunm.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJLunHGDlgMyCellEditorClosure extends MouseAdapter {
    private final RJLunHGDlg.MyCellEditor editor;

    RJLunHGDlgMyCellEditorClosure(RJLunHGDlg.MyCellEditor mycelleditor, RJLunHGDlg dialog) {
        editor = mycelleditor;
    }

    public void mouseExited(MouseEvent e1) {
   		editor.stopCellEditing();
    }
}
