/*
 * Forwards each mouse click from the component it is registered on to the panel's
 * horcRCUTableScrlPane_mouseClicked, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelUsageClosure10 extends MouseAdapter
{
  private final RJHorcChildPanelUsage panel;

  RJHorcChildPanelUsageClosure10(RJHorcChildPanelUsage panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.chart3_mouseClicekd(e); }
}
