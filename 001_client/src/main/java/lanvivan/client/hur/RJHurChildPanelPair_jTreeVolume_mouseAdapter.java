/*
 * Forwards only mouse clicks on jTreeVolume to RJHurChildPanelPair's jTreeVolume_mouseClicked;
 * other mouse events keep MouseAdapter's empty defaults and are ignored.
 */
package lanvivan.client.hur;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * [HUR]jTreeVolumeのマウスイベント受付用クラス。
 */
 class RJHurChildPanelPair_jTreeVolume_mouseAdapter extends
    MouseAdapter {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jTreeVolume_mouseAdapter(RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTreeVolume_mouseClicked(e);
  }
}
