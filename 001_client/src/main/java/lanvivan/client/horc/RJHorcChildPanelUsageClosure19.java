/*
 * Forwards each mouse click from the component it is registered on to the usage panel's
 * chart1_mouseClicekd, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelUsageClosure19 extends MouseAdapter
{
  private final RJHorcChildPanelUsage panel;

  RJHorcChildPanelUsageClosure19(RJHorcChildPanelUsage panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.chart2_mouseClicekd(e); }
}
