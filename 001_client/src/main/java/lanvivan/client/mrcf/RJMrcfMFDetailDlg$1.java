package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards header clicks on the detail path table to RJMrcfMFDetailDlg.tblHd_mouseClicked.
 */
class RJMrcfMFDetailDlg$1 extends MouseAdapter {
    private final RJMrcfMFDetailDlg dlg;

    RJMrcfMFDetailDlg$1(RJMrcfMFDetailDlg dlg) {
        this.dlg = dlg;
    }

    public void mouseClicked(MouseEvent e) {
        this.dlg.tblHd_mouseClicked(e);
    }
}
