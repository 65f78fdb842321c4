package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse click on the detail table header to tblHd_mouseClicked on the
 * RJMrcfMFDetailDlg given at construction.
 */
class RJMrcfMFDetailDlg_tblHd_mouseAdapter extends MouseAdapter {
    private final RJMrcfMFDetailDlg dlg;

    RJMrcfMFDetailDlg_tblHd_mouseAdapter(RJMrcfMFDetailDlg dlg) {
        this.dlg = dlg;
    }

    public void mouseClicked(MouseEvent e) {
        this.dlg.tblHd_mouseClicked(e);
    }
}
