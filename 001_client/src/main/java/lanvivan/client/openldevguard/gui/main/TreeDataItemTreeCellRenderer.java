/*
 * Renders each TreeDataItem node as a new panel with an icon label on the left and a text label in
 * the center. The icon follows the expansion state, the font and colors follow the modification
 * and selection states, and a line border marks the lead selection row. The constructor decides
 * once whether selected rows get separate colors when the tree lacks focus; values of any other
 * type render as an empty panel.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.font.FontManager;

/**
 * TreeCellRenderer for TreeDataItem.
 */
public class TreeDataItemTreeCellRenderer
    implements TreeCellRenderer {

    /**
     * Insets of 1, 5, 1, 5 match the lead border's 1-pixel line plus 0, 4, 0, 4 padding, so text
     * stays in place when a row becomes the lead.
     */
    private final Border  mbdrDefualtCellBorder   = BorderFactory.createEmptyBorder(1, 5, 1, 5);

    private final Border  mbdrLeadCellBorder
            = BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(
                        ColorManager.getInstance().getSelectedLineBackground(), 1),
                BorderFactory.createEmptyBorder(  0, 4, 0, 4));

    /**
     * When false, selected rows always use the focused selection colors, whether or not the tree
     * has focus.
     */
    private boolean       mbSupportUnfocusedColor = false;

    public TreeDataItemTreeCellRenderer() {
        if (ViewDefine.isSupportUnforcusedLinePaint()) {
            mbSupportUnfocusedColor = true;
        }
    }

    /**
     * Configures the renderer based on the passed in components.
     *
     * @return           新しい Component。
     *
     * @param  tree      このレンダラが表示を行う JTree 
     * @param  value     JTree の各ノードが持つ値へのポインタ
     * @param  selected  直前の呼び出し時に選択された状態であるかどうか
     * @param  expanded  直前の呼び出し時に展開された状態であるかどうか
     * @param  leaf      直前の呼び出し時にリーフであるかどうか
     * @param  row       直前の呼び出し時に割り当てられた表示領域中の行。0 は JTree の root 。
     * @param  hasFocus  直前の呼び出し時にすでにフォーカスを持っているかどうか
     */
    public final Component getTreeCellRendererComponent(
            JTree   tree, Object  value,
            boolean selected, boolean expanded,
            boolean leaf, int row, boolean hasFocus){

        // A new panel is built on every call, so no state carries over between rows.
        JPanel    obResult = new JPanel();

        if (value instanceof TreeDataItem) {
            TreeDataItem    item = (TreeDataItem)value;
            FontManager     fm = FontManager.getInstance();
            ColorManager    cm = ColorManager.getInstance();

            Color       bc;         // back clr
            Color       fc;         // font color
            Color       tc;         // text color
            Icon        mIcon = null;
            Font        fnt;        // font
            String      sText;
            boolean     bOpaque;

            boolean     bLead = false;
            boolean     bValModified;
            TreePath    tpLead;
            Object      leadValue;

            // A row is the lead when the last component of the lead selection path equals this
            // node's value; with no lead path, no row is marked.
            tpLead      = tree.getLeadSelectionPath();
            if (tpLead != null) {
                leadValue   = tpLead.getLastPathComponent();
                bLead       = leadValue.equals(value);
            }

            sText       = item.toString();
            if(expanded){
                mIcon = item.getOpenedIcon();
            }else{
                mIcon = item.getCollapsedIcon();
            }

            bValModified    = item.isModified();

            // modified items use the change font
            if (bValModified) {
                fnt         = fm.getChangeFont();
            }else{
                fnt         = fm.getNormalFont();
            }

            // Focused selection colors apply to any selected row when unfocused coloring is off,
            // and otherwise only while the tree has focus.
            if ((!mbSupportUnfocusedColor && selected) ||
                    (selected && tree.hasFocus())) {
                bc      = cm.getSelectedLineBackground();
                tc      = cm.getSelectedLineForeground();
                fc      = tc;
                bOpaque = true;
            }else if (selected) {
                // selected while the tree has no focus
                bc      = cm.getUnfocusedSelectedLineBackground();
                tc      = cm.getUnfocusedSelectedLineForeground();
                fc      = tc;
                bOpaque = true;
            }else {
                // Unselected labels are not opaque, so the white background is not painted;
                // modified items still get the change color in the text.
                bc      = Color.WHITE;
                if (bValModified) {
                    fc  = cm.getChangeDataColor();
                }
                else {
                    fc  = cm.getDefaultCharacterColor();
                }
                bOpaque = false;
            }

            JLabel   cellImage
                    = new JLabel();
            // A null icon leaves the icon label empty, so the text label still sits in the center.
            if (mIcon != null) {
                cellImage.setIcon(mIcon);
            }

            // The lead row gets the lead border; other rows use the default border.
            Border  bdr = bLead ? mbdrLeadCellBorder : mbdrDefualtCellBorder;

            JLabel   text
                    = new JLabel(sText);
            text.setFont(fnt);
            text.setBorder(bdr);
            text.setOpaque(bOpaque);
            text.setBackground(bc);
            text.setForeground(fc);

            obResult.setLayout(new BorderLayout());
            obResult.setOpaque(false);
            obResult.add(cellImage,     BorderLayout.WEST);
            obResult.add(text,          BorderLayout.CENTER);

        }

        // Returned even when the value is not a TreeDataItem, in which case the panel is empty.
        return  obResult;
    }

}
