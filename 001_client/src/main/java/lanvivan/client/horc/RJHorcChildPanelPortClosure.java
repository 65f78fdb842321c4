package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the scroll pane of the port table to jTable1_mouseClicked.
 */
class RJHorcChildPanelPortClosure extends MouseAdapter
{
  private final RJHorcChildPanelPort panel;

  RJHorcChildPanelPortClosure(RJHorcChildPanelPort panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.jTable1_mouseClicked(e); }
}
