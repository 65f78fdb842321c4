/*
 * Mouse listener that forwards each click to tbl_mouseClicked on the RJOMrcfDispMain passed to its
 * constructor.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJOMrcfDispMainClosure30 extends MouseAdapter {
  RJOMrcfDispMainClosure30(RJOMrcfDispMain adaptee) {
    m_Adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    m_Adaptee.tbl_mouseClicked(e);
  }
  private final RJOMrcfDispMain m_Adaptee;
}
