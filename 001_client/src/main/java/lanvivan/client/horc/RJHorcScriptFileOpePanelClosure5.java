package lanvivan.client.horc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * <p/>
 * Description: Accepts the close event of the display and runs the close processing.
 * <p/>
 */

class RJHorcScriptFileOpePanelClosure5 extends WindowAdapter {
    /**
     * Window-close events are forwarded to this panel. It is fixed when the adapter is built.
     */
    private final RJHorcScriptFileOpePanel adaptee;

    RJHorcScriptFileOpePanelClosure5(RJHorcScriptFileOpePanel adaptee) {
        this.adaptee = adaptee;
    }

    //Accepts the close event of the display and runs the close processing.
    public void windowClosing(WindowEvent e) {
        adaptee.closeOperation(e);
    }
}
