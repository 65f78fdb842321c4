/*
 * Forwards every mouse-drag event it receives to tblHeadValueChanged on the RJVirtualCVSSIDDlg
 * passed to its constructor, without using the event's own data.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

//ヘッダサイズ変更を確定処理 
class RJVirtualCVSSIDDlgClosure2 extends MouseMotionAdapter {

    private final RJVirtualCVSSIDDlg dlg;

    public void mouseDragged(MouseEvent Event)
    {
	dlg.tblHeadValueChanged();
    }

    RJVirtualCVSSIDDlgClosure2(RJVirtualCVSSIDDlg outer)
    {
	dlg = outer;
    }
}
