package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Apply button action to the pair panel.
 */
class RJHurChildPanelPair_jButtonApply_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jButtonApply_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonApply_actionPerformed(e);
  }
}
