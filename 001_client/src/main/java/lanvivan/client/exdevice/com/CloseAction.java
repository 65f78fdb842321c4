/*
 * Button action that asks the PresetViewPanel it was given to close its content dialog; the label
 * becomes the button text.
 */
package lanvivan.client.exdevice.com;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * ダイアログCloseボタンを押下した際のアクション。
 */
class CloseAction extends AbstractAction {

    private final PresetViewPanel panel;

    CloseAction(PresetViewPanel panel, String label) {
        super(label);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.closeContentDialog();
    }
}
