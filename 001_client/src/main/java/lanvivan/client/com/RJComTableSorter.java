/*
 * Sorts a DefaultTableModel's row vectors in place by one column and reselects the rows that were
 * selected before. The column and order are stored as client properties on the JTable, so the next
 * call on the same column can reverse the order. Cells compare as numbers when the first cell's
 * sort attribute is integer or integer with unit, and otherwise as trimmed text, ignoring case.
 */
package lanvivan.client.com;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * テーブルソートクラス
 * DefaultTableModel の行を指定列で並べ替える。同じ列を続けて指定すると昇順と降順を切り替える。
 * RJComCellDat のソート属性 0:文字列 1:数値 3:数値＋単位 で比較する。
 * 並べ替え後も選択行を保持する。
 */
public class RJComTableSorter {

	// 昇順・降順
	public static final int MODE_ASCENDING = 0;
	public static final int MODE_DESCENDING = 1;

	// 前回のソート状態を保持するテーブルのプロパティ名
	static final String PROP_COLUMN = "RJComTableSorter.column";
	static final String PROP_MODE = "RJComTableSorter.mode";

	// 対象テーブル
	protected JTable m_Table;

	public RJComTableSorter(JTable table) {
		m_Table = table;
	}

	/**
	 * 指定列でソートする (前回と同じ列なら逆順)
	 */
	public void Sort(int col) {
		// Calling Sort(2) three times gives ascending, descending, then ascending. Switching to
		// another column starts at ascending again.
		Sort(col, nextMode(col));
	}

	/**
	 * 指定列・指定順でソートする
	 * @param mode 0:昇順 1:降順
	 */
	public void Sort(int col, int mode) {
		MergeSort(col, mode);
	}

	public void MergeSort(int col) {
		MergeSort(col, nextMode(col));
	}

	/**
	 * 安定ソート (同じ値の行は元の順番を保つ)
	 */
	public void MergeSort(int col, int mode) {
		// Models other than DefaultTableModel, and columns out of range, leave the table
		// unchanged.
		if (!(m_Table.getModel() instanceof DefaultTableModel)) {
			return;
		}
		DefaultTableModel model = (DefaultTableModel)m_Table.getModel();
		if (col < 0 || col >= model.getColumnCount()) {
			return;
		}
		Vector data = model.getDataVector();

		// 選択行を保持
		int[] sel = m_Table.getSelectedRows();
		List selRows = new ArrayList();
		for (int i = 0; i < sel.length; i++) {
			int r = m_Table.convertRowIndexToModel(sel[i]);
			// Selected rows are kept as the row Vector objects themselves. The sort moves these
			// objects but does not replace them, so indexOf can find them by identity afterwards.
			if (r >= 0 && r < data.size()) selRows.add(data.get(r));
		}

		// Collections.sort is stable, so rows with equal keys keep their relative order.
		Collections.sort(data, getComparator(col, mode));
		m_Table.putClientProperty(PROP_COLUMN, Integer.valueOf(col));
		m_Table.putClientProperty(PROP_MODE, Integer.valueOf(mode));
		// The model is notified before reselecting, because the data-changed event clears the
		// table's selection.
		model.fireTableDataChanged();

		// 選択行を復元
		for (int i = 0; i < selRows.size(); i++) {
			int r = indexOf(data, selRows.get(i));
			if (r >= 0) {
				r = m_Table.convertRowIndexToView(r);
				m_Table.addRowSelectionInterval(r, r);
			}
		}
	}

	/**
	 * 行(Vector)を比較するコンパレータ
	 */
	public Comparator getComparator(int col, int mode) {
		final int iCol = col;
		final int iMode = mode;
		return new Comparator() {
			public int compare(Object o1, Object o2) {
				Object v1 = ((Vector)o1).elementAt(iCol);
				Object v2 = ((Vector)o2).elementAt(iCol);
				int ret = compareCell(v1, v2);
				return (iMode == MODE_ASCENDING) ? ret : -ret;
			}
		};
	}

	/**
	 * セル値の比較
	 */
	protected int compareCell(Object v1, Object v2) {
		// The attribute comes from the first cell only; a first cell that is not an RJComCellDat
		// compares as text.
		int attr = RJComCellDat.SORT_STRING;
		if (v1 instanceof RJComCellDat) {
			attr = ((RJComCellDat)v1).getSortAttr();
		}
		String s1 = (v1 == null) ? "" : v1.toString().trim();
		String s2 = (v2 == null) ? "" : v2.toString().trim();
		if (attr == RJComCellDat.SORT_INTEGER || attr == RJComCellDat.SORT_INTEGEREX) {
			BigDecimal d1 = toNumber(s1);
			BigDecimal d2 = toNumber(s2);
			// Two numbers compare by value, so "9" sorts before "10". When only one side is a
			// number, it sorts first in ascending order and last in descending order, since the
			// comparator negates the result.
			if (d1 != null && d2 != null) {
				return d1.compareTo(d2);
			}
			// 数値を先に並べる
			if (d1 != null) return -1;
			if (d2 != null) return 1;
		}
		return s1.compareToIgnoreCase(s2);
	}

	/**
	 * 先頭の数値部分を取り出す ("1,024.5 MB" → 1024.5)
	 * 数値で始まらない場合は null。
	 */
	static BigDecimal toNumber(String str) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// A minus sign is kept only as the first character, and commas are skipped, so "-3,000
			// GB" yields -3000 and "12.5%" yields 12.5.
			if ((c >= '0' && c <= '9') || c == '.' || (c == '-' && buf.length() == 0)) {
				buf.append(c);
			} else if (c != ',') {
				break;
			}
		}
		try {
			return new BigDecimal(buf.toString());
		} catch (NumberFormatException e) {
			// Text with no leading number builds an empty string, which BigDecimal rejects, so
			// null is returned.
			return null;
		}
	}

	/**
	 * 前回と同じ列で昇順だった場合は降順、それ以外は昇順
	 */
	private int nextMode(int col) {
		Object lastCol = m_Table.getClientProperty(PROP_COLUMN);
		Object lastMode = m_Table.getClientProperty(PROP_MODE);
		if (lastCol != null && ((Integer)lastCol).intValue() == col
				&& lastMode != null && ((Integer)lastMode).intValue() == MODE_ASCENDING) {
			return MODE_DESCENDING;
		}
		return MODE_ASCENDING;
	}

	private static int indexOf(List list, Object row) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == row) return i;
		}
		return -1;
	}
}
