/*
 * Mouse listener that forwards each click to pre_mouseClicked on the RJOMrcfDispMain given at
 * construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJOMrcfDispMainClosure31 extends MouseAdapter {
  RJOMrcfDispMainClosure31(RJOMrcfDispMain adaptee) {
    m_Adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    m_Adaptee.pre_mouseClicked(e);
  }
  private final RJOMrcfDispMain m_Adaptee;
}
