package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse click to tblHd_mouseClicked on the RJMrcfMFCrtSpltPair given at
 * construction, the same target as closure 15.
 */
class RJMrcfMFCrtSpltPairClosure16 extends MouseAdapter {
    private final RJMrcfMFCrtSpltPair pair;

    RJMrcfMFCrtSpltPairClosure16(RJMrcfMFCrtSpltPair pair) {
        this.pair = pair;
    }

    public void mouseClicked(MouseEvent e) {
        this.pair.tblHd_mouseClicked(e);
    }
}
