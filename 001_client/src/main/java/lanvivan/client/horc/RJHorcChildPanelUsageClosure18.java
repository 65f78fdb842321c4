/*
 * Calls the usage panel's recvPolingTimer on each action event from its source and does not pass
 * the event object on.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelUsageClosure18 extends MouseAdapter
{
  private final RJHorcChildPanelUsage panel;

  RJHorcChildPanelUsageClosure18(RJHorcChildPanelUsage panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.chart1_mouseClicekd(e); }
}
