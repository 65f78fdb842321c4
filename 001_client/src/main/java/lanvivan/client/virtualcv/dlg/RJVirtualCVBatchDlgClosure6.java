package lanvivan.client.virtualcv.dlg;

import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes the header event of the V-VOL group table to RJVirtualCVBatchDlg.tblHeadValueChanged.
 */
class RJVirtualCVBatchDlgClosure6 extends MouseMotionAdapter
{
    private final RJVirtualCVBatchDlg dlg;

    RJVirtualCVBatchDlgClosure6(RJVirtualCVBatchDlg dlg)
    {
        this.dlg = dlg;
    }

    public void mouseDragged(MouseEvent mouseevent)
    {
        dlg.tblHeadValueChanged();
    }
}
