/*
 * Passes a mouse click on the component it is registered with to the panel's tbl_mouseClicked
 * handler, with the MouseEvent unchanged.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHorcRcuDetailPanelClosure3 extends MouseAdapter {
    private final RJHorcRcuDetailPanel adaptee;
    
    RJHorcRcuDetailPanelClosure3(RJHorcRcuDetailPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.tbl_mouseClicked(e);
    }

}
