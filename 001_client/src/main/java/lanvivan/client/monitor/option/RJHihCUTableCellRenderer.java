/*
 * Draws a cell holding a RJHihMoElementForm with its name, colors and font style, using the
 * table's own colors and font where the form gives none. A black form background becomes the
 * table's selection colors.
 */
package lanvivan.client.monitor.option;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

import lanvivan.client.com.abs.RJaDefaultTableCellRenderer;

class RJHihCUTableCellRenderer extends RJaDefaultTableCellRenderer {
	
	
	/**
	 *  Renders a CU cell with the colors and font of its element form.
	 */
	public Component getTableCellRendererComponent(
		JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column) {

		if (value instanceof RJHihMoElementForm) {
			RJHihMoElementForm item = (RJHihMoElementForm)value;
			setText(item.getName());

			Color f = item.getForeground();
			if (f == null) f = table.getForeground();
			Color b = item.getBackground();
			if (b == null) {
				b = table.getBackground();
			} else if (b.equals(Color.black)) {
				// Black means the CU is selected, so the table's selection colors are used instead
				// of plain black.
				f = table.getSelectionForeground();
				b = table.getSelectionBackground();
			}
			setForeground(f);
			setBackground(b);

			Font font = table.getFont();
			Integer style = item.getFontStyle();
			// Only the style changes; the table font's family and size stay.
			if (style != null) font = font.deriveFont(style.intValue());
			setFont(font);
		}
		return this;
	}

}
