/*
 * Forwards mouse presses, not releases, to the owning dialog's mouseReleasedOnTable handler, so
 * that handler runs on button press.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJVirtualCVCULDEVDlgClosure9 extends MouseAdapter
{
    private final RJVirtualCVCULDEVDlg dlg;

    RJVirtualCVCULDEVDlgClosure9(RJVirtualCVCULDEVDlg dlg)
    {
        this.dlg = dlg;
    }

    public void mousePressed(MouseEvent mouseevent)
    {
        this.dlg.mouseReleasedOnTable(mouseevent);
    }
}
