/*
 * Table sorter that uses MergeSort when built with merge true and otherwise the base Sort, and
 * repaints the table after sorting when the render mode is 1.
 */
package lanvivan.client.lunm;

import javax.swing.JTable;

import lanvivan.client.com.RJComTableSorter;

/**
 * LUN管理のダイアログで使用するテーブルソート
 */
public class RJLunTSorter extends RJComTableSorter {

	// 安定ソートを使うか
	private boolean m_bMerge;
	// レンダリングモード (1:ソート後に再描画)
	private int m_iRendMode = 0;

	public RJLunTSorter(JTable table, boolean merge) {
		super(table);
		m_bMerge = merge;
	}

	public void setRendMode(int mode) {
		m_iRendMode = mode;
	}

	public void Sort(int col) {
		if (m_bMerge) {
			MergeSort(col);
		} else {
			super.Sort(col);
		}
		if (m_iRendMode == 1) {
			m_Table.repaint();
		}
	}
}
