/*
 * A JLabel that every constructor sets up in the same way: a four-pixel empty left inset, the
 * shared RJComFont label font, and opaque painting. This lets the label's background colour show.
 */
package lanvivan.client.mrcf;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;

public class RJMrcfLabelEx extends JLabel {
    Border border;

    public RJMrcfLabelEx() {
        this.initThisClass();
    }

    public RJMrcfLabelEx(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
        this.initThisClass();
    }

    public RJMrcfLabelEx(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
        this.initThisClass();
    }

    public RJMrcfLabelEx(String text) {
        super(text);
        this.initThisClass();
    }

    public RJMrcfLabelEx(Icon icon, int horizontalAlignment) {
        super(icon, horizontalAlignment);
        this.initThisClass();
    }

    public RJMrcfLabelEx(Icon icon) {
        super(icon);
        this.initThisClass();
    }

    /**
     * Called last in each constructor, after the JLabel super constructor has set the text, icon
     * or alignment. Because it comes last, its border and font are the ones that stay.
     */
    private void initThisClass() {
        this.border = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        this.setBorder(this.border);
        this.setFont(RJComFont.labelFont);
        this.setOpaque(true);
    }
}
