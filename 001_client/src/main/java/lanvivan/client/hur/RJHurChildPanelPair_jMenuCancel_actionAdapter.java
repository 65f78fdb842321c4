/*
 * Forwards each Cancel menu action on the pair panel to RJHurChildPanelPair's
 * jMenuCancel_actionPerformed, passing the event through unchanged and adding no logic of its own.
 */
package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ペア状態の「Cancel」イベント受付用クラス。
 */
class RJHurChildPanelPair_jMenuCancel_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jMenuCancel_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuCancel_actionPerformed(e);
  }
}
