/*
 * A JPanel that stacks labels in a GridBagLayout, coloured from RJHurGuide through the key: key +
 * "_BDRClr" for the border line, key + "_BGClr" for the background, and the key itself for the
 * label text. It starts at 120 by 24 pixels, and its stored height grows by 20 for each label
 * after the first.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;

public class RJHurLabelPanel extends JPanel implements RJHurMacro {

    /**
     * サイズ
     */
    private Dimension thisSize = new Dimension(120, 24);

    /**
     * レイアウトマネージャ
     */
    private GridBagLayout thisLayout = new GridBagLayout();

    /**
     * 枠線
     */
    private Border thisBorder;
    /**
     * Prefix for every colour lookup; it is set before jbInit, which needs it.
     */
    private String key = null;

    /**
     * コンストラクタ
     */
    public RJHurLabelPanel(String key) {
        this.key = key;
        // Setup errors are only printed, so the constructor still returns a panel.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初期化
     */
    void jbInit() throws Exception {
        // A 1-pixel line with 8 pixels of horizontal padding inside it.
        thisBorder = BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(RJHurGuide.color(key + "_BDRClr"), 1),
        BorderFactory.createEmptyBorder(0, 8, 0, 8));
        this.setLayout(thisLayout);
        this.setBackground(RJHurGuide.color(key + "_BGClr"));
        this.setBorder(thisBorder);
        this.setPreferredSize(thisSize);
        this.setMinimumSize(thisSize);
    }

    /**
     * ラベル追加
     */
    public void addLabel(JLabel label) {
        label.setFont(RJComFont.itemFont);
        label.setForeground(RJHurGuide.color(key));

        // The sizes are applied again here, before the height grows further down.
        this.setPreferredSize(thisSize);
        this.setMinimumSize(thisSize);

        // The current component count becomes the new row, so labels stack top to bottom; for
        // example, the third label goes into row 2 and the stored height reaches 24 + 20 + 20 =
        // 64.
        int i = this.getComponentCount();
        if (i > 0) {
            thisSize.height += 20;
        }

        this.add(label, new GridBagConstraints(0, i, 1, 1, 0.1, 0.0
                ,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL
                ,new Insets(1, 0, 1, 0), 0, 0));
    }

    /**
     * 枠線
     */
    public void setBorderDisPlay(boolean display) {
        // When display is false, the line width is 0, so only the 8-pixel padding remains and the
        // panel keeps its layout spacing.
        thisBorder = BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(RJHurGuide.color(key + "_BDRClr"), display ? 1 : 0),
                BorderFactory.createEmptyBorder(0, 8, 0, 8));
        this.setBorder(thisBorder);
   }

}
