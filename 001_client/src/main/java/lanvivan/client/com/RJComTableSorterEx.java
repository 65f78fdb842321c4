/*
 * Sorter variant that compares the long sort values of two RJComCellDat cells as soon as either
 * cell has the SORT_VALUE attribute, when that option is enabled. All other pairs use the base
 * comparison.
 */
package lanvivan.client.com;

import javax.swing.JTable;

/**
 * テーブルソートクラス(拡張)
 * RJComTableSorter に加え、ソート属性 2 のセルを RJComCellDat のソート値で比較する。
 */
public class RJComTableSorterEx extends RJComTableSorter {

	// ソート値を使うか
	private boolean m_bSortValue = true;

	public RJComTableSorterEx(JTable table) {
		super(table);
	}

	/**
	 * @param bSortValue ソート属性 2 のセルをソート値で比較する
	 */
	public RJComTableSorterEx(JTable table, boolean bSortValue) {
		super(table);
		m_bSortValue = bSortValue;
	}

	protected int compareCell(Object v1, Object v2) {
		if (m_bSortValue && v1 instanceof RJComCellDat && v2 instanceof RJComCellDat
				&& (((RJComCellDat)v1).getSortAttr() == RJComCellDat.SORT_VALUE
					|| ((RJComCellDat)v2).getSortAttr() == RJComCellDat.SORT_VALUE)) {
			long l1 = ((RJComCellDat)v1).getSortValue();
			long l2 = ((RJComCellDat)v2).getSortValue();
			// The values are compared with explicit tests rather than subtraction, so very large
			// or negative values cannot overflow the result.
			return (l1 < l2) ? -1 : ((l1 == l2) ? 0 : 1);
		}
		return super.compareCell(v1, v2);
	}
}
