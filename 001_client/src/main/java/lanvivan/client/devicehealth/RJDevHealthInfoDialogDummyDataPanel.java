/*
 * Panel that wraps one of the dialog's read-only text areas, painting the owner's input-area
 * background and reporting fixed 8-pixel left and right insets.
 */
package lanvivan.client.devicehealth;

import java.awt.Insets;

import javax.swing.JPanel;

//Data用Panel
class RJDevHealthInfoDialogDummyDataPanel extends JPanel {
    private final RJDevHealthInfoDialog owner;

    public RJDevHealthInfoDialogDummyDataPanel(RJDevHealthInfoDialog dialog) {
        this.owner = dialog;
        this.setBackground(owner.dialogInputAreaBackground);
    }

    public Insets getInsets() {
        return new Insets(0, 8, 0, 8);
    }
}
