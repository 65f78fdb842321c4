/*
 * A mouse listener that passes every click on the preset table to the panel's
 * horcOtherPresetTable_mouseClicked, with the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the preset table to horcOtherPresetTable_mouseClicked.
 */
class RJHorcChildPanelOthersClosure11 extends MouseAdapter
{
  private final RJHorcChildPanelOthers panel;

  RJHorcChildPanelOthersClosure11(RJHorcChildPanelOthers panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.horcOtherPresetTable_mouseClicked(e); }
}
