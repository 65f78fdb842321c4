/*
 * Draws the license table's Integer cells right-aligned, with a small padding border. Rows the
 * model reports as modified use the modify font and blue text unless the row is selected.
 */
package lanvivan.client.ppkey;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import lanvivan.client.com.RJComFont;

public final class LicenseListTableCellRenderer
  extends DefaultTableCellRenderer
{
  private static final Border BASIC_CELL_BORDER = BorderFactory.createEmptyBorder(2, 4, 2, 4);
  


  /**
   * Casts the table's model to LicenseListTableModel, so this renderer works only with that model.
   * A null value shows as empty text.
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    
    Font font = RJComFont.itemFont;
    String text = "";
    Color foreground = table.getForeground();
    // Numeric counts are right-aligned.
    int alignment = SwingConstants.RIGHT;
    boolean modified = ((LicenseListTableModel)table.getModel()).isModifiedAt(row);
    if (modified) {
      font = RJComFont.modifyFont;
    }
    // The selection colour takes priority over the blue used to mark modified rows.
    if (isSelected) {
      foreground = table.getSelectionForeground();
    } else if (modified) {
      foreground = Color.BLUE;
    }
    if (value != null) {
      text = value.toString();
    }
    label.setBorder(BASIC_CELL_BORDER);
    label.setFont(font);
    label.setText(text);
    label.setForeground(foreground);
    label.setHorizontalAlignment(alignment);
    
    return label;
  }
}
