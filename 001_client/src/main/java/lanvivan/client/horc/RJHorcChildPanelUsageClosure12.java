/*
 * Forwards each mouse click from the component it is registered on to the usage panel's
 * jPanelArea4_mouseClicked, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelUsageClosure12 extends MouseAdapter
{
  private final RJHorcChildPanelUsage panel;

  RJHorcChildPanelUsageClosure12(RJHorcChildPanelUsage panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.chart4_mouseClicekd(e); }
}
