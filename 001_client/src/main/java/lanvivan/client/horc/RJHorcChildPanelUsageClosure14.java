/*
 * Forwards each action event from the source it is registered on to the usage panel's
 * jMenuCloseAll_actionPerformed, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RJHorcChildPanelUsageClosure14 implements ActionListener
{
  private final RJHorcChildPanelUsage panel;

  RJHorcChildPanelUsageClosure14(RJHorcChildPanelUsage panel) 
  { this.panel = panel; }
  
  public void actionPerformed(ActionEvent e) { this.panel.jMenuExpand_actionPerformed(e); }
}
