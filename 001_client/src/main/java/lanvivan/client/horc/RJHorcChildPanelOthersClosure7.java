/*
 * A mouse listener that passes every click on the table to the panel's
 * horcOtherTable_mouseClicked, with the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the table to horcOtherTable_mouseClicked.
 */
class RJHorcChildPanelOthersClosure7 extends MouseAdapter
{
  private final RJHorcChildPanelOthers panel;

  RJHorcChildPanelOthersClosure7(RJHorcChildPanelOthers panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.horcOtherTable_mouseClicked(e); }
}
