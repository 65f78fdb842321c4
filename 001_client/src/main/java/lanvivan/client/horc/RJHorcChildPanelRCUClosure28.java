/*
 * When the window is asked to close, this handler prints a notice to standard output and then
 * calls the panel's paramSetEnd with false.
 */
package lanvivan.client.horc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RJHorcChildPanelRCUClosure28 extends WindowAdapter
{
  private final RJHorcChildPanelRCU panel;

  public void windowClosing(WindowEvent e) {
    System.out.print("x button was selected.\n");
    this.panel.paramSetEnd(false);
  }
  
  RJHorcChildPanelRCUClosure28(RJHorcChildPanelRCU panel) { this.panel = panel; }
  
}
