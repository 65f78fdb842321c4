/*
 * Forwards each mouse click to the usage panel's chart2_mouseClicekd, the same handler
 * RJHorcChildPanelUsageClosure19 calls, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelUsageClosure9 extends MouseAdapter
{
  private final RJHorcChildPanelUsage panel;

  RJHorcChildPanelUsageClosure9(RJHorcChildPanelUsage panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.jPanelArea3_mouseClicked(e); }
}
