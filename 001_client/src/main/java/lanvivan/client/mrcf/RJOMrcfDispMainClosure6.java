/*
 * On each mouse drag, passes the panel's m_PairList to DataCtrl.tblHead_ValueChanged, using the
 * RJOMrcfDispMain given at construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJOMrcfDispMainClosure6 extends MouseMotionAdapter {
  RJOMrcfDispMainClosure6(RJOMrcfDispMain adaptee) {
    m_Adaptee = adaptee;
  }
  public void mouseDragged(MouseEvent e) {
    m_Adaptee.DataCtrl.tblHead_ValueChanged(m_Adaptee.m_PairList);
  }
  private final RJOMrcfDispMain m_Adaptee;
}
