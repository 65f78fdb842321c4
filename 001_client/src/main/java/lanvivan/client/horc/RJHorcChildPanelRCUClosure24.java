/*
 * Forwards each mouse click from the component it is registered on to the panel's
 * horcRCUPresetTable_mouseClicked, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelRCUClosure24 extends MouseAdapter
{
  private final RJHorcChildPanelRCU panel;

  RJHorcChildPanelRCUClosure24(RJHorcChildPanelRCU panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.horcRCUPresetTable_mouseClicked(e); }
  
}
