/*
 * Forwards each mouse click from the component it is registered on to the usage panel's
 * chart4_mouseClicekd, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RJHorcChildPanelUsageClosure13 implements ActionListener
{
  private final RJHorcChildPanelUsage panel;

  RJHorcChildPanelUsageClosure13(RJHorcChildPanelUsage panel) 
  { this.panel = panel; }
  
  public void actionPerformed(ActionEvent e) { this.panel.jMenuCloseAll_actionPerformed(e); }
}
