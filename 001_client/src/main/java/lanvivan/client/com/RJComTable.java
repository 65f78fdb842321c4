/*
 * JTable on a non-editable RJComEETableModel, whose header columns cannot be dragged into a new
 * order.
 */
package lanvivan.client.com;

import javax.swing.JTable;

/**
 * 表示専用テーブル
 */
public class RJComTable extends JTable {

	public RJComTable() {
		super(new RJComEETableModel());
		getTableHeader().setReorderingAllowed(false);
	}
}
