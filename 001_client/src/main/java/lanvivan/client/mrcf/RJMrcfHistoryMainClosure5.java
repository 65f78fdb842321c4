/*
 * Forwards every mouse click it receives to tbl_mouseClicked on the RJMrcfHistoryMain instance
 * given at construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfHistoryMainClosure5 extends MouseAdapter {
    private final RJMrcfHistoryMain main;

    RJMrcfHistoryMainClosure5(RJMrcfHistoryMain main) {
        this.main = main;
    }

    public void mouseClicked(MouseEvent e) {
        this.main.tbl_mouseClicked(e);
    }
}
