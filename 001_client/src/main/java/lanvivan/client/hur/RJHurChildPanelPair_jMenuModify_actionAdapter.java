/*
 * Forwards each jMenuModify action event to RJHurChildPanelPair's jMenuModify_actionPerformed,
 * passing the event through unchanged; the adaptee set at construction receives every call.
 */
package lanvivan.client.hur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * [HUR]jMenuModifyのイベント受付用クラス。
 */
 class RJHurChildPanelPair_jMenuModify_actionAdapter implements ActionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jMenuModify_actionAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuModify_actionPerformed(e);
  }
}
