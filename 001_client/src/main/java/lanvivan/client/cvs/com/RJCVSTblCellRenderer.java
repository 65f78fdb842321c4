/*
 * Colors the background of RJCVSCellDat cells by state: 1 uses color 1 and 14 uses color 2 from
 * the base renderer, and every other state, including 7, is white.
 */
package lanvivan.client.cvs.com;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

import lanvivan.client.com.RJComTblCRenderer;

/**
 * LDEV番号表(RJCVSCellDat)のセルレンダラ。セルの状態で背景色を変える。
 * 1:選択中 7:選択可能 14:選択不可
 */
public class RJCVSTblCellRenderer extends RJComTblCRenderer {

	public RJCVSTblCellRenderer() {
		super();
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The base renderer sets the text and defaults first; values that are not RJCVSCellDat
		// keep whatever it chose.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof RJCVSCellDat) {
			switch (((RJCVSCellDat)value).GetBgColor()) {
				case 1:
					setBackground(setColor(1));
					break;
				case 14:
					setBackground(setColor(2));
					break;
				// Any state other than 1 and 14 falls to white.
				default:
					setBackground(Color.white);
					break;
			}
		}
		return this;
	}
}
