/*
 * Forwards mouse drags to the owning dialog's tblHeadValueChanged2, dropping the event because
 * that handler takes no arguments.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJVirtualCVCULDEVDlgClosure8 extends MouseMotionAdapter
{
    private final RJVirtualCVCULDEVDlg dlg;

    RJVirtualCVCULDEVDlgClosure8(RJVirtualCVCULDEVDlg dlg)
    {
        this.dlg = dlg;
    }

    public void mouseDragged(MouseEvent e)
    {
        this.dlg.tblHeadValueChanged2();
    }
}
