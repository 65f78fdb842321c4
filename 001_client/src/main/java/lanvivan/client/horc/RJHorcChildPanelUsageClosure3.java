/*
 * Forwards each mouse click to the usage panel's chart4_mouseClicekd, the same handler
 * RJHorcChildPanelUsageClosure12 calls, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelUsageClosure3 extends MouseAdapter
{
  private final RJHorcChildPanelUsage panel;

  RJHorcChildPanelUsageClosure3(RJHorcChildPanelUsage panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.jPanelArea1_mouseClicked(e); }
}
