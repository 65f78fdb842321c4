package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse click to tblHd_mouseClicked on the RJMrcfMFCrtSpltPair instance given at
 * construction.
 */
class RJMrcfMFCrtSpltPairClosure15 extends MouseAdapter {
    private final RJMrcfMFCrtSpltPair pair;

    RJMrcfMFCrtSpltPairClosure15(RJMrcfMFCrtSpltPair pair) {
        this.pair = pair;
    }

    public void mouseClicked(MouseEvent e) {
        this.pair.tblHd_mouseClicked(e);
    }
}
