package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Prev button action to the pair panel.
 */
class RJHurChildPanelPair_jButtonPrev_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jButtonPrev_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonPrev_actionPerformed(e);
  }
}
