package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the history table header to tbl_mouseClicked.
 */
class RJHorcChildPanelHistClosure2 extends MouseAdapter
{
  private final RJHorcChildPanelHist panel;

  RJHorcChildPanelHistClosure2(RJHorcChildPanelHist panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.tbl_mouseClicked(e); }
}
