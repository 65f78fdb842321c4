/*
 * When the component it listens to loses focus, calls the panel's jText_CtlID_keyReleased handler
 * with the FocusEvent.
 */
package lanvivan.client.horc;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RJHorcRcuFibrePanelClosure extends FocusAdapter {
  private final RJHorcRcuFibrePanel adaptee;

  RJHorcRcuFibrePanelClosure(RJHorcRcuFibrePanel adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.jText_CtlID_keyReleased(e);
  }
}
