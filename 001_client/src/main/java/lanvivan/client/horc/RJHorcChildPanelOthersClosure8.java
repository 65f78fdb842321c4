package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the scroll pane of the table to horcOtherTableScrollPane_mouseClicked.
 */
class RJHorcChildPanelOthersClosure8 extends MouseAdapter
{
  private final RJHorcChildPanelOthers panel;

  RJHorcChildPanelOthersClosure8(RJHorcChildPanelOthers panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.horcOtherTableScrollPane_mouseClicked(e); }
}
