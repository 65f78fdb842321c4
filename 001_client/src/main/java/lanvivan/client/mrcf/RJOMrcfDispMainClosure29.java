/*
 * Mouse listener that forwards each click to tbl_mouseClicked on the RJOMrcfDispMain given at
 * construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJOMrcfDispMainClosure29 extends MouseAdapter {
  RJOMrcfDispMainClosure29(RJOMrcfDispMain adaptee) {
    m_Adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    m_Adaptee.tbl_mouseClicked(e);
  }
  private final RJOMrcfDispMain m_Adaptee;
}
