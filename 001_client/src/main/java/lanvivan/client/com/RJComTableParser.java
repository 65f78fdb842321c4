/*
 * Table parser that limits row matching to the named columns. isSearchColumn compares each
 * column's model name with the list set by setColumnToSearch.
 */
package lanvivan.client.com;

import java.util.Arrays;
import java.util.List;

import javax.swing.table.TableModel;

import lanvivan.client.com.restoreview.DefaultTableComponentParser;

/**
 * テーブル解析クラス
 * 指定された名前の列だけで行を照合する。
 */
public class RJComTableParser extends DefaultTableComponentParser {

	// 照合する列名 (null は全列)
	private List m_ColumnNames = null;

	public RJComTableParser() {
		super();
	}

	/**
	 * 照合する列名を設定する
	 */
	public void setColumnToSearch(String[] columnNames) {
		// A null array restores matching on every column.
		m_ColumnNames = (columnNames == null) ? null : Arrays.asList(columnNames);
	}

	protected boolean isSearchColumn(TableModel model, int iCol) {
		return m_ColumnNames == null || m_ColumnNames.contains(model.getColumnName(iCol));
	}
}
