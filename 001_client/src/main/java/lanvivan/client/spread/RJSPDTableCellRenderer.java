/*
 * Cell renderer for the error table. It paints cells white, colours cells that the model reports
 * as editable yellow (red when selected), and draws a cyan border on the focused cell.
 */
package lanvivan.client.spread;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;

import lanvivan.client.com.RJcTableCellRenderer;
import lanvivan.client.com.abs.RJaTableColumn;

public class RJSPDTableCellRenderer extends RJcTableCellRenderer {
	private RJSPDTableModel model;
	private Border forcusBorder = BorderFactory.createLineBorder(Color.cyan, 1);
	public RJSPDTableCellRenderer(RJSPDTableModel model) {
		this.model = model;
	}
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		setBackground(Color.white);
		JLabel l = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		l.setOpaque(true);

    	String columnName = table.getColumnName(column);
    	RJaTableColumn ti = (RJaTableColumn) table.getColumn(columnName);
    	// The model decides editability from row, column name and the column's own editable flag,
    	// and only then is the white default overridden.
    	if (model.isCellEditable(row, columnName, ti.isEditable())) {
    		l.setBackground(isSelected ? Color.red : Color.yellow);
    	}

		// The renderer component is reused for every cell it paints, so the border is cleared each
		// time. Otherwise a focus border would stay on later cells.
		l.setBorder(null);
		if (hasFocus) {
			l.setBorder(forcusBorder);
		}
		return l;
	}

}
