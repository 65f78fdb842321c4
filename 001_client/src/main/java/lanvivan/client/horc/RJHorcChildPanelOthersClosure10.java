/*
 * A mouse listener that hands every click it gets to the panel's tbl_mouseClicked, with the event
 * unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the table header to tbl_mouseClicked.
 */
class RJHorcChildPanelOthersClosure10 extends MouseAdapter
{
  private final RJHorcChildPanelOthers panel;

  RJHorcChildPanelOthersClosure10(RJHorcChildPanelOthers panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.tbl_mouseClicked(e); }
}
