/*
 * Forwards each mouse click from the component it is registered on to the panel's
 * horcRCUPresetTableScrlPane_mouseClicked, passing the event unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcChildPanelRCUClosure25 extends MouseAdapter
{
  private final RJHorcChildPanelRCU panel;

  RJHorcChildPanelRCUClosure25(RJHorcChildPanelRCU panel) 
  { this.panel = panel; }
  
  public void mouseClicked(MouseEvent e) { this.panel.horcRCUPresetTableScrlPane_mouseClicked(e); }
  
}
