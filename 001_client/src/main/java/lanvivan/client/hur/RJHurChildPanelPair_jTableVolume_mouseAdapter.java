/*
 * Forwards only mouse clicks on the volume table to RJHurChildPanelPair's
 * jTableVolume_mouseClicked; other mouse events keep MouseAdapter's empty defaults.
 */
package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * ボリュームテーブルのマウスイベント受付用クラス。
 */
 class RJHurChildPanelPair_jTableVolume_mouseAdapter extends
    MouseAdapter {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jTableVolume_mouseAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableVolume_mouseClicked(e);
  }
}
