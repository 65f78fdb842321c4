/*
 * Calls the usage panel's horcTimerReceived on each action event from its source and does not pass
 * the event object on.
 */
package lanvivan.client.horc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RJHorcChildPanelUsageClosure17 implements ActionListener
{
  private final RJHorcChildPanelUsage panel;

  RJHorcChildPanelUsageClosure17(RJHorcChildPanelUsage panel) 
  { this.panel = panel; }
  
  public void actionPerformed(ActionEvent e) { this.panel.recvPolingTimer(); }
}
