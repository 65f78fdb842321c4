/*
 * Forwards each Error Detail menu action to RJHurChildPanelPair's jMenuError_actionPerformed,
 * passing the event through unchanged and adding no logic of its own.
 */
package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * [HUR]ペア状態の「Error Detail」イベント受付用クラス。
 */
class RJHurChildPanelPair_jMenuError_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jMenuError_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuError_actionPerformed(e);
  }
}
