/*
 * Forwards each mouse click to the usage panel's jPanelArea2_mouseClicked, the same handler
 * RJHorcChildPanelUsageClosure4 calls, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelUsageClosure8 extends MouseAdapter
{
  private final RJHorcChildPanelUsage panel;

  RJHorcChildPanelUsageClosure8(RJHorcChildPanelUsage panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.chart2_mouseClicekd(e); }
}
