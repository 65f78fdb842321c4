/*
 * DefaultTableModel whose cells are never editable, so a JTable using it never opens a cell
 * editor.
 */
package lanvivan.client.com;

import javax.swing.table.DefaultTableModel;

/**
 * 表示専用テーブルモデル
 * セルは RJComCellDat を保持し、直接編集はさせない。
 */
public class RJComEETableModel extends DefaultTableModel {

	public RJComEETableModel() {
		super();
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
