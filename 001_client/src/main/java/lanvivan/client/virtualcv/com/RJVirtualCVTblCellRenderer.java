package lanvivan.client.virtualcv.com;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

import lanvivan.client.com.RJComTblCRenderer;

/**
 * Cell renderer of the LDEV number table (RJVirtualCVCellDat): the background tells the state
 * of the cell (1: chosen, 14: not usable, others free).
 */
public class RJVirtualCVTblCellRenderer extends RJComTblCRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof RJVirtualCVCellDat) {
			switch (((RJVirtualCVCellDat)value).getStatus()) {
			case 1:
				setBackground(setColor(1));
				break;
			case 14:
				setBackground(setColor(2));
				break;
			default:
				setBackground(Color.white);
				break;
			}
		}
		return this;
	}
}
