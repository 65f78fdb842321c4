/*
 * Button action that pages the preset table forward by calling onClickPaging(true) on the panel it
 * was built with.
 */
package lanvivan.client.exdevice.com;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** 
 * ↓ページングボタン押下アクション
 */
class NextPageAction extends AbstractAction {
    private final PresetViewPanel panel;

    NextPageAction(PresetViewPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.onClickPaging(true);
    }
}
