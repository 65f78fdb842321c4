package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the port table header to tbl_mouseClicked.
 */
class RJHorcChildPanelPortClosure17 extends MouseAdapter
{
  private final RJHorcChildPanelPort panel;

  RJHorcChildPanelPortClosure17(RJHorcChildPanelPort panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.tbl_mouseClicked(e); }
}
