package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse click to the panel's horcRCUTable_mouseClicked; other mouse events are
 * ignored.
 */
class RJHorcChildPanelRCUClosure4 extends MouseAdapter
{
  private final RJHorcChildPanelRCU panel;

  RJHorcChildPanelRCUClosure4(RJHorcChildPanelRCU panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.horcRCUTable_mouseClicked(e); }
}
