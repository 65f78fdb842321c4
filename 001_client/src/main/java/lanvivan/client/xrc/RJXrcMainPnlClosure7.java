/*
 * Forwards completed mouse clicks to the main panel's tblhd_mouseClicked; press and release events
 * are ignored.
 */
package lanvivan.client.xrc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJXrcMainPnlClosure7 extends MouseAdapter {

    //メインパネル
	private final RJXrcMainPnl mainPnl;

    RJXrcMainPnlClosure7(RJXrcMainPnl mainPnl) {
        this.mainPnl = mainPnl;
    }

    public void mouseClicked(MouseEvent e) {
        mainPnl.tblhd_mouseClicked(e);
    }

}
