/*
 * On each mouse drag, calls the panel controller's tblHead_ValueChanged with the panel's
 * m_PairList, for the RJOMrcfDispMain given at construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJOMrcfDispMainClosure4 extends MouseMotionAdapter {
  RJOMrcfDispMainClosure4(RJOMrcfDispMain adaptee) {
    m_Adaptee = adaptee;
  }
  public void mouseDragged(MouseEvent e) {
    m_Adaptee.DataCtrl.tblHead_ValueChanged(m_Adaptee.m_PairList);
  }
  private final RJOMrcfDispMain m_Adaptee;
}
