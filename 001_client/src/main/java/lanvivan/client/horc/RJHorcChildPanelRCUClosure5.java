/*
 * Forwards each mouse click from the component it is registered on to the panel's
 * horcRCUTable_mouseClicked, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelRCUClosure5 extends MouseAdapter
{
  private final RJHorcChildPanelRCU panel;

  RJHorcChildPanelRCUClosure5(RJHorcChildPanelRCU panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.horcRCUTableScrlPane_mouseClicked(e); }
  
}
