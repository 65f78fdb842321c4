/*
 * Forwards mouse drags on the RJCVSCreateCVDlg table header to that dialog's tblHeadValueChanged,
 * passing along no event data.
 */
package lanvivan.client.cvs.dlg;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJCVSCreateCVDlgClosure10 extends MouseMotionAdapter
{
  private final RJCVSCreateCVDlg dlg;

  RJCVSCreateCVDlgClosure10(RJCVSCreateCVDlg dlg)
  {
    this.dlg = dlg;
  }

  public void mouseDragged(MouseEvent e)
  {
    dlg.tblHeadValueChanged();
  }
}
