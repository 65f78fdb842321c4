/*
 * Forwards only mouse clicks on the preset table to RJHurChildPanelPair's
 * jTablePreset_mouseClicked; other mouse events keep MouseAdapter's empty defaults.
 */
package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * ペアの状態のプリセットテーブルイベント受付用クラス。
 */
 class RJHurChildPanelPair_jTablePreset_mouseAdapter extends
    MouseAdapter {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jTablePreset_mouseAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTablePreset_mouseClicked(e);
  }
}
