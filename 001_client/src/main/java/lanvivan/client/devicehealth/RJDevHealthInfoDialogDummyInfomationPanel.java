/*
 * Panel that wraps one caption label of the dialog, painting the owner's caption background and
 * reporting fixed 8-pixel left and right insets.
 */
package lanvivan.client.devicehealth;

import java.awt.Insets;

import javax.swing.JPanel;

class RJDevHealthInfoDialogDummyInfomationPanel extends JPanel {
    private final RJDevHealthInfoDialog owner;

    public RJDevHealthInfoDialogDummyInfomationPanel(RJDevHealthInfoDialog owner) {
        this.owner = owner;
        this.setBackground(owner.dialogTitleAreaLabelBackground);
    }

    public Insets getInsets() {
        return new Insets(0, 8, 0, 8);
    }
}
