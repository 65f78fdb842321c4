package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse click to m_PairList_mouseClicked on the RJMrcfMFCrtSpltPair instance given
 * at construction.
 */
class RJMrcfMFCrtSpltPairClosure10 extends MouseAdapter {
    private final RJMrcfMFCrtSpltPair pair;

    RJMrcfMFCrtSpltPairClosure10(RJMrcfMFCrtSpltPair pair) {
        this.pair = pair;
    }

    public void mouseClicked(MouseEvent e) {
        this.pair.m_PairList_mouseClicked(e);
    }
}
