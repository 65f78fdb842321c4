package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Next button action to the pair panel.
 */
class RJHurChildPanelPair_jButtonNext_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jButtonNext_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonNext_actionPerformed(e);
  }
}
