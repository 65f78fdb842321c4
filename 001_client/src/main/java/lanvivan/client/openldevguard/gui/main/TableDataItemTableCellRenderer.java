/*
 * Paints every cell with one shared JLabel that is reset and returned on each call, so each
 * property that one cell sets must be set again for the next. A TableDataItem supplies the text,
 * icon, alignment and modified flag. Any other value shows its toString (empty for null), with no
 * icon, aligned left. Selected cells take the selected-line colours when the table has focus or
 * unfocused painting is off, and the unfocused-selection colours otherwise. Unselected cells keep
 * the table background, with the change or default text colour.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.font.FontManager;

/**
 * Renders a TableDataItem: its text, icon and alignment, with the change font and colour when the
 * item is modified and the selection colours of the tree renderer.
 */
public class TableDataItemTableCellRenderer implements TableCellRenderer {

    private final Border  mbdrDefaultCellBorder   = BorderFactory.createEmptyBorder(1, 5, 1, 5);

    private final JLabel  mlblCell                = new JLabel();

    private boolean       mbSupportUnfocusedColor = false;

    public TableDataItemTableCellRenderer() {
        // Read once here; when false, a selected row looks the same whether or not the table has
        // focus.
        if (ViewDefine.isSupportUnforcusedLinePaint()) {
            mbSupportUnfocusedColor = true;
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        FontManager  fm = FontManager.getInstance();
        ColorManager cm = ColorManager.getInstance();
        JLabel cell = mlblCell;
        boolean bModified = false;
        if (value instanceof TableDataItem) {
            TableDataItem item = (TableDataItem) value;
            cell.setText(item.toString());
            cell.setIcon(item.getCellIcon());
            cell.setHorizontalAlignment(item.getHorizontalAlignment());
            bModified = item.isModified();
        } else {
            cell.setText(value == null ? "" : value.toString());
            cell.setIcon(null);
            cell.setHorizontalAlignment(JLabel.LEFT);
        }
        Font fnt = bModified ? fm.getChangeFont() : fm.getNormalFont();
        Color bc;
        Color fc;
        if ((!mbSupportUnfocusedColor && isSelected) || (isSelected && table.hasFocus())) {
            bc = cm.getSelectedLineBackground();
            fc = cm.getSelectedLineForeground();
        } else if (isSelected) {
            bc = cm.getUnfocusedSelectedLineBackground();
            fc = cm.getUnfocusedSelectedLineForeground();
        } else {
            bc = table.getBackground();
            fc = bModified ? cm.getChangeDataColor() : cm.getDefaultCharacterColor();
        }
        cell.setFont(fnt);
        cell.setBackground(bc);
        cell.setForeground(fc);
        // Opaque only when selected, so an unselected cell lets the table paint behind it and the
        // background set for it is not drawn.
        cell.setOpaque(isSelected);
        cell.setBorder(mbdrDefaultCellBorder);
        // Cleared on every call because the same label serves every cell.
        cell.setToolTipText(null);
        return cell;
    }
}
