/*
 * Button action that pages the preset table back by calling onClickPaging(false) on the panel it
 * was built with.
 */
package lanvivan.client.exdevice.com;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * ↑ページングボタン押下アクション
 */
class PreviousPageAction extends AbstractAction {

    private final PresetViewPanel panel;

    PreviousPageAction(PresetViewPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.onClickPaging(false);
    }
}
