/*
 * Forwards mouse releases from the component it is registered on to the owning dialog's
 * mouseReleasedOnTableVolume handler, passing the event unchanged.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJVirtualCVCULDEVDlgClosure extends MouseAdapter
{
    private final RJVirtualCVCULDEVDlg dlg;

    RJVirtualCVCULDEVDlgClosure(RJVirtualCVCULDEVDlg dlg)
    {
        this.dlg = dlg;
    }

    public void mouseReleased(MouseEvent mouseevent)
    {
        this.dlg.mouseReleasedOnTableVolume(mouseevent);
    }
}
