/*
 * An ActionListener tied to one pair panel given at construction; each action event is passed on
 * unchanged, and all handling happens in the panel.
 */
package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Snapshot button action to the pair panel.
 */
class RJHurChildPanelPair_jButtonSnapshot_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jButtonSnapshot_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSnapshot_actionPerformed(e);
  }
}
