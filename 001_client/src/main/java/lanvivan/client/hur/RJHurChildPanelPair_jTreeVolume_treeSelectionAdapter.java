/*
 * Forwards each jTreeVolume selection change to RJHurChildPanelPair's jTreeVolume_valueChanged,
 * passing the TreeSelectionEvent through unchanged and adding no logic of its own.
 */
package lanvivan.client.hur;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * [HUR]jTreeVolumeのツリー選択受付用クラス。
 */
 class RJHurChildPanelPair_jTreeVolume_treeSelectionAdapter implements
    TreeSelectionListener {
  RJHurChildPanelPair adaptee;

  RJHurChildPanelPair_jTreeVolume_treeSelectionAdapter(
      RJHurChildPanelPair adaptee) {
    this.adaptee = adaptee;
  }
  public void valueChanged(TreeSelectionEvent e) {
    adaptee.jTreeVolume_valueChanged(e);
  }
}
