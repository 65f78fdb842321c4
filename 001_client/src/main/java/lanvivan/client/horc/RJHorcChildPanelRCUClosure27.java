/*
 * Forwards each mouse click from the component it is registered on to the panel's
 * tbl_mouseClicked, the same handler RJHorcChildPanelRCUClosure23 calls.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelRCUClosure27 extends MouseAdapter
{
  private final RJHorcChildPanelRCU panel;

  RJHorcChildPanelRCUClosure27(RJHorcChildPanelRCU panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.tbl_mouseClicked(e); }
  
}
