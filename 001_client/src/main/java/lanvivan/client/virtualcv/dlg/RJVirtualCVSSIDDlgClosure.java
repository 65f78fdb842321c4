/*
 * Forwards each mouse click it receives to tblHeaderClicked on the RJVirtualCVSSIDDlg given at
 * construction; that dialog stays fixed for the adapter's lifetime.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//ヘッダ選択 
class RJVirtualCVSSIDDlgClosure extends MouseAdapter {

    private final RJVirtualCVSSIDDlg dlg;

    public void mouseClicked(MouseEvent Event)
    {
	    dlg.tblHeaderClicked(Event);
    }

    RJVirtualCVSSIDDlgClosure(RJVirtualCVSSIDDlg outer)
    {
	    dlg = outer;
    }
}
