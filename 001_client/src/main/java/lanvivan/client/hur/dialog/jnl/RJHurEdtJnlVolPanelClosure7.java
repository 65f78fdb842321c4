/*
 * Forwards each mouse click it receives to the panel's onTableHeaderClicked; a null panel would
 * fail on the first click.
 */
package lanvivan.client.hur.dialog.jnl;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJHurEdtJnlVolPanelClosure7 extends MouseAdapter {
    private final RJHurEdtJnlVolPanel panel;

    RJHurEdtJnlVolPanelClosure7(RJHurEdtJnlVolPanel panel) {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e) {
        this.panel.onTableHeaderClicked(e);
    }
}
