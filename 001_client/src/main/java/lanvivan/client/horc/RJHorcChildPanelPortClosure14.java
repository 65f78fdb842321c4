/*
 * Hands each click event unchanged to jTablePreset_mouseClicked on the panel given at
 * construction, while other mouse events keep MouseAdapter's empty defaults.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the preset table to jTablePreset_mouseClicked.
 */
class RJHorcChildPanelPortClosure14 extends MouseAdapter
{
  private final RJHorcChildPanelPort panel;

  RJHorcChildPanelPortClosure14(RJHorcChildPanelPort panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.jTablePreset_mouseClicked(e); }
}
