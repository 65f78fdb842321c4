/*
 * Forwards mouse clicks from the component it is registered on to the owning dialog's
 * tblHeaderClicked2 handler, passing the event unchanged.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJVirtualCVCULDEVDlgClosure7 extends MouseAdapter
{
    private final RJVirtualCVCULDEVDlg dlg;

    RJVirtualCVCULDEVDlgClosure7(RJVirtualCVCULDEVDlg dlg)
    {
        this.dlg = dlg;
    }

    public void mouseClicked(MouseEvent mouseevent)
    {
        this.dlg.tblHeaderClicked2(mouseevent);
    }
}
