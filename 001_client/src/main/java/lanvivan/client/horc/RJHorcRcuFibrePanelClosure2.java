/*
 * Behaves the same as RJHorcRcuFibrePanelClosure: a focus loss on the listened component calls the
 * panel's jText_CtlID_keyReleased with the FocusEvent.
 */
package lanvivan.client.horc;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RJHorcRcuFibrePanelClosure2 extends FocusAdapter {
    private final RJHorcRcuFibrePanel adaptee;

    RJHorcRcuFibrePanelClosure2(RJHorcRcuFibrePanel adaptee) {
        this.adaptee = adaptee;
        }
    public void focusLost(FocusEvent e) {
        adaptee.jText_CtlID_keyReleased(e);
        }

}
