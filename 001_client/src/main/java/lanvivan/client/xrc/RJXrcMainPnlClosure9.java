/*
 * Forwards completed mouse clicks to the main panel's tblhd_mouseClicked, the same handler that
 * RJXrcMainPnlClosure7 calls.
 */
package lanvivan.client.xrc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJXrcMainPnlClosure9 extends MouseAdapter {

    //メインパネル
	private final RJXrcMainPnl mainPnl;

    RJXrcMainPnlClosure9(RJXrcMainPnl mainPnl) {
        this.mainPnl = mainPnl;
    }

    public void mouseClicked(MouseEvent e) {
        mainPnl.tblhd_mouseClicked(e);
    }

}
