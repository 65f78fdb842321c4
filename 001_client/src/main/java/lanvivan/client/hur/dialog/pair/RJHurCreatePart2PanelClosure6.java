/*
 * A combo item listener for RJHurCreatePart2Panel that forwards each selection event to that
 * panel's handler through a static accessor.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.event.ItemEvent;

import lanvivan.client.hur.dialog.com.RJHurComboAdapter;

class RJHurCreatePart2PanelClosure6 extends RJHurComboAdapter {

  private final RJHurCreatePart2Panel panel;

  RJHurCreatePart2PanelClosure6(RJHurCreatePart2Panel panel) {
    this.panel = panel;
  }

  public void itemStateSelected(ItemEvent e) {
    RJHurCreatePart2Panel.access$500(panel, e);
  }

}
