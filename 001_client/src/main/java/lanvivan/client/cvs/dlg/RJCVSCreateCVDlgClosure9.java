/*
 * Forwards mouse clicks to the tblHeaderClicked method of the RJCVSCreateCVDlg it holds, passing
 * the event unchanged.
 */
package lanvivan.client.cvs.dlg;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJCVSCreateCVDlgClosure9 extends MouseAdapter
{
  private final RJCVSCreateCVDlg dlg;

  RJCVSCreateCVDlgClosure9(RJCVSCreateCVDlg dlg)
  {
    this.dlg = dlg;
  }

  public void mouseClicked(MouseEvent e)
  {
    dlg.tblHeaderClicked(e);
  }
}
