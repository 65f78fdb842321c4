package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Cancel button action to the pair panel.
 */
class RJHurChildPanelPair_jButtonCancel_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jButtonCancel_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
