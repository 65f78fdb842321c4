/*
 * JTable over an RJComEETableModel whose column headers cannot be dragged into another order.
 */
package lanvivan.client.lunm;

import javax.swing.JTable;

import lanvivan.client.com.RJComEETableModel;

/**
 * LUN管理のダイアログで使用する表示テーブル
 */
public class RJLunTable extends JTable {

	public RJLunTable() {
		super(new RJComEETableModel());
		getTableHeader().setReorderingAllowed(false);
	}
}
