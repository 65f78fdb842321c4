/*
 * Forwards each jMenuEdit action event to RJHurChildPanelPair's jMenuEdit_actionPerformed, passing
 * the event through unchanged; the adaptee set at construction receives every call.
 */
package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * [HUR]jMenuEditのイベント受付用クラス。
 */
 class RJHurChildPanelPair_jMenuEdit_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jMenuEdit_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuEdit_actionPerformed(e);
  }
}
