/*
 * Forwards each Detail menu action on the pair panel to RJHurChildPanelPair's
 * jMenuDetail_actionPerformed, passing the event through unchanged and adding no logic of its own.
 */
package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ペアの状態の「Detail」イベント受付用クラス。
 */
 class RJHurChildPanelPair_jMenuDetail_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jMenuDetail_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuDetail_actionPerformed(e);
  }
}
