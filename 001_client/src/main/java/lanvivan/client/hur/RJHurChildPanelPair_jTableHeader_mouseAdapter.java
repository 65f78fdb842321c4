/*
 * Forwards only mouse clicks on the pair table header to RJHurChildPanelPair's
 * jTableHeader_mouseClicked; other mouse events keep MouseAdapter's empty defaults.
 */
package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * [HUR]ペアの状態のテーブルヘッダーのマウスイベント受付用クラス。
 */
class RJHurChildPanelPair_jTableHeader_mouseAdapter extends MouseAdapter {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jTableHeader_mouseAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableHeader_mouseClicked(e);
  }
}
