/*
 * Mouse listener that forwards each click to pre_mouseClicked on the RJOMrcfDispMain passed to its
 * constructor.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJOMrcfDispMainClosure32 extends MouseAdapter {
  RJOMrcfDispMainClosure32(RJOMrcfDispMain adaptee) {
    m_Adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    m_Adaptee.pre_mouseClicked(e);
  }
  private final RJOMrcfDispMain m_Adaptee;
}
