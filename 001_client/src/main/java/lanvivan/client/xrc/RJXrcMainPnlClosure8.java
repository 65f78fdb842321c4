/*
 * Forwards both mouse presses and mouse releases to the main panel's m_MainTbl_mouseClicked, so
 * that handler is called once for each event of a click.
 */
package lanvivan.client.xrc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJXrcMainPnlClosure8 extends MouseAdapter {

    //メインパネル
    private final RJXrcMainPnl mainPnl;

    RJXrcMainPnlClosure8(RJXrcMainPnl mainPnl) {
        this.mainPnl = mainPnl;
    }

    public void mousePressed(MouseEvent e) {
        mainPnl.m_MainTbl_mouseClicked(e);
    }

    public void mouseReleased(MouseEvent e) {
        mainPnl.m_MainTbl_mouseClicked(e);
    }

}
