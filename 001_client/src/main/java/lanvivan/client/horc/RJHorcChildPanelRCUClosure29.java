/*
 * When the window is asked to close, this handler prints a notice and ends the panel's dialog with
 * a status code.
 */
package lanvivan.client.horc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RJHorcChildPanelRCUClosure29 extends WindowAdapter
{
  private final RJHorcChildPanelRCU panel;

  public void windowClosing(WindowEvent e) {
    System.out.print("x button was selected.\n");
    // The code is 1 only when dlgRCUStatus reports a pending refresh request, and 0 otherwise.
    int s = 0;
    if (true == this.panel.dlgRCUStatus.isRefreshRequested()) {
      s = 1;
    }
    this.panel.dialogEnd(s);
  }
  
  RJHorcChildPanelRCUClosure29(RJHorcChildPanelRCU panel) { this.panel = panel; }
  
}
