package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Filter button action to the pair panel.
 */
class RJHurChildPanelPair_jButtonFilter_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jButtonFilter_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonFilter_actionPerformed(e);
  }
}
