/*
 * Mouse listener that forwards each click to m_PairList_mouseClicked on the RJOMrcfDispMain given
 * at construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJOMrcfDispMainClosure5 extends MouseAdapter {
  RJOMrcfDispMainClosure5(RJOMrcfDispMain adaptee) {
    m_Adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    m_Adaptee.m_PairList_mouseClicked(e);
  }
  private final RJOMrcfDispMain m_Adaptee;
}
