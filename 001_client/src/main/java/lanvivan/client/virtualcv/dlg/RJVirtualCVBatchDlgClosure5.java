package lanvivan.client.virtualcv.dlg;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes the header event of the V-VOL group table to RJVirtualCVBatchDlg.tblHeaderClicked.
 */
class RJVirtualCVBatchDlgClosure5 extends MouseAdapter
{
    private final RJVirtualCVBatchDlg dlg;

    RJVirtualCVBatchDlgClosure5(RJVirtualCVBatchDlg dlg)
    {
        this.dlg = dlg;
    }

    public void mouseClicked(MouseEvent mouseevent)
    {
        dlg.tblHeaderClicked(mouseevent);
    }
}
