/*
 * Host mode option table whose first column is a Boolean checkbox, editable only in view mode 0;
 * every other column is read-only text.
 */
package lanvivan.client.lunm;

import javax.swing.table.DefaultTableModel;

/**
 * ホストモードオプションのテーブルモデル
 * 先頭列(選択)のチェックボックスのみ編集できる。
 */
public class RJLunHostOptionTableModel extends DefaultTableModel {

	public RJLunHostOptionTableModel(String[] columnNames, Object[][] data) {
		super(data, columnNames);
	}

	public boolean isCellEditable(int row, int column) {
		return column == 0 && RJLunGdata.m_viewMode == 0;
	}

	public Class getColumnClass(int column) {
		return (column == 0) ? Boolean.class : String.class;
	}
}
