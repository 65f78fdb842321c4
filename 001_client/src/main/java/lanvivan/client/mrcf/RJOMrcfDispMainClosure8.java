/*
 * On each mouse drag, calls the panel controller's tblHead_ValueChanged with the panel's
 * m_PresetList, for the RJOMrcfDispMain given at construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJOMrcfDispMainClosure8 extends MouseMotionAdapter {
  RJOMrcfDispMainClosure8(RJOMrcfDispMain adaptee) {
    m_Adaptee = adaptee;
  }
  public void mouseDragged(MouseEvent e) {
    m_Adaptee.DataCtrl.tblHead_ValueChanged(m_Adaptee.m_PresetList);
  }
  private final RJOMrcfDispMain m_Adaptee;
}
