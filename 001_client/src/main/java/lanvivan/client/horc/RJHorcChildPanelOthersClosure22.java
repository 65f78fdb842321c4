/*
 * When the user asks to close the window, ends the panel's parameter setting by calling
 * paramSetEnd(false).
 */
package lanvivan.client.horc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RJHorcChildPanelOthersClosure22 extends WindowAdapter
{
  private final RJHorcChildPanelOthers panel;

  public void windowClosing(WindowEvent e) {
    this.panel.paramSetEnd(false);
  }
  
  RJHorcChildPanelOthersClosure22(RJHorcChildPanelOthers panel) { this.panel = panel; }
  
}
