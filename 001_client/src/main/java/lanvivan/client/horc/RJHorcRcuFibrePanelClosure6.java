/*
 * When the watched window starts closing, prints a notice to standard output and then calls
 * paramSetEnd(false) on the panel's pane field.
 */
package lanvivan.client.horc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RJHorcRcuFibrePanelClosure6 extends WindowAdapter {
    private final RJHorcRcuFibrePanel adaptee;

    RJHorcRcuFibrePanelClosure6(RJHorcRcuFibrePanel adaptee) {
        this.adaptee = adaptee;
        }
    
    public void windowClosing(WindowEvent e) {
        System.out.print("x button was selected.\n");
        adaptee.pane.paramSetEnd(false);
    }

}
