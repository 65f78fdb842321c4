/*
 * Base dialog that adds a factory for uniformly sized buttons. Each button uses the given text as
 * both its action command and its component name, so listeners and lookups can match it by that
 * text.
 */
package lanvivan.client.monitor.com;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;

import lanvivan.client.com.RJcButton;

public class RJHihPPCSetDialog extends JDialog implements RJHihDef {

    public RJHihPPCSetDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public RJHihPPCSetDialog(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public JButton newButton(String desc) {
        JButton b = new RJcButton(desc);
        b.setActionCommand(desc);
        b.setName(desc);
        b.setMargin(new Insets(2, 4, 2, 4));
        Dimension d = b.getPreferredSize();
        // The height is fixed at 24 and the width raised to at least 60, so a preferred 45×20
        // becomes 60×24 while 80×20 becomes 80×24. The minimum size is set to the same value.
        d.height = 24;
        if (d.width < 60) {
            d.width = 60;
        }
        b.setPreferredSize(new Dimension(d.width, d.height));
        b.setMinimumSize(new Dimension(d.width, d.height));
        return b;
    }

}
