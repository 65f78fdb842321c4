package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the scroll pane of the preset table to horcOtherPresetTableScrollPane_mouseClicked.
 */
class RJHorcChildPanelOthersClosure12 extends MouseAdapter
{
  private final RJHorcChildPanelOthers panel;

  RJHorcChildPanelOthersClosure12(RJHorcChildPanelOthers panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.horcOtherPresetTableScrollPane_mouseClicked(e); }
}
