/*
 * Mouse listener that forwards each click to m_PresetList_mouseClicked on the RJOMrcfDispMain
 * given at construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJOMrcfDispMainClosure7 extends MouseAdapter {
  RJOMrcfDispMainClosure7(RJOMrcfDispMain adaptee) {
    m_Adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    m_Adaptee.m_PresetList_mouseClicked(e);
  }
  private final RJOMrcfDispMain m_Adaptee;
}
