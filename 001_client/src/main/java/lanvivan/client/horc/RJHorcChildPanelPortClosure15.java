package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the preset table header to tbl_mouseClicked.
 */
class RJHorcChildPanelPortClosure15 extends MouseAdapter
{
  private final RJHorcChildPanelPort panel;

  RJHorcChildPanelPortClosure15(RJHorcChildPanelPort panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.tbl_mouseClicked(e); }
}
