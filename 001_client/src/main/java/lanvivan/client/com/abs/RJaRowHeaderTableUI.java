/*
 * Paints a table whose columns can merge consecutive rows into one tall cell, with the merge size
 * taken from each RJaTableColumn's row span. paint widens the clipped row range to whole blocks of
 * the largest span. paintCells then visits every cell in that range but draws only at a block's
 * first row, using a rectangle stretched over the span. Only cells are painted, not grid lines,
 * and every column must be an RJaTableColumn.
 */
package lanvivan.client.com.abs;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Myテーブルの行ヘッダー部分を描画するUIクラス。
 */
public class RJaRowHeaderTableUI extends BasicTableUI {
	// コンポーネントの描画を行う。
	public void paint(Graphics g, JComponent c) {
		// テーブルのカラム、レコード件数＞０の場合のみ処理を行う
		if ( table.getRowCount() > 0 && table.getColumnCount()> 0 ) {
			// Graphicsから描画対象となる矩形領域の情報（クリップ領域）を取得。
			Rectangle clip  = g.getClipBounds();
			
			// クリップ領域の左上の点を取得。
			Point ul = clip.getLocation();
			
			// クリップ領域の右下の点を求める。
			Point lr = new Point(clip.x + clip.width - 1, clip.y + clip.height - 1);
			
			// テーブルの行番号をクリップ領域の左上と右下から取得。
			int tr1 = table.rowAtPoint(ul);
			// rowAtPoint returns -1 when the point lies outside every row; that case is replaced
			// below by the first or last row.
			int tr2 = table.rowAtPoint(lr);
			int rowMerge = 1;
			
			// 列のRowSpan情報を調べてmax値を取得する。
			Enumeration ec = table.getColumnModel().getColumns();
			while(ec.hasMoreElements()) {
				RJaTableColumn tc = (RJaTableColumn)ec.nextElement();
				
				if(tc.getRowSpan() > rowMerge) {
					rowMerge = tc.getRowSpan();
				}
			}

			// クリップ領域の先頭行を”rowMerge”の倍数に切り下げた行を描画開始行とする。
			if ( tr1 == -1 ) {
				tr1 = 0;
			}
			
			// Example: with rowMerge 3 and tr1 7, tr1 becomes 6, so a merged block that starts
			// above the clip is still repainted whole.
			tr1 = (tr1 / rowMerge) * rowMerge;

			// クリップ領域の最終行を”rowMerge”の倍数に切り上げた行を描画終了行とする。
			if ( tr2 == -1 ) {
				tr2 = table.getRowCount()-1;
			}
			
			// Example: with rowMerge 3 and tr2 7, (7+2)/3*3 gives 9. The check below then caps
			// this at the last row.
			tr2 = ( (tr2+rowMerge-1) / rowMerge) * rowMerge;

			// テーブルの最大行を超えた場合は、最終行を描画終了行とする。
			if ( tr2 >= table.getRowCount() ) {
				tr2 = table.getRowCount()-1;
			}
			
			// クリップ領域の先頭列と最終列をテーブルの列番号に変換
			int tc1 = table.columnAtPoint(ul);
			int tc2 = table.columnAtPoint(lr);
			
			if ( tc1 == -1 ) {
				tc1 = 0;
			}
			
			if ( tc2 == -1 ) {
				tc2 = table.getColumnCount()-1;
			}
			
			// テーブルに対して上記で求めた範囲を描画実行。
			paintCells(g, tr1, tr2, tc1, tc2);
		}
	}

	// テーブルの指定された範囲に対して繰り返し描画を行う。
	private void paintCells(Graphics g, int firstRow, int lastRow, int firstColumn, int lastColumn) {
    	// カラムモデルを取得
	    TableColumnModel cm = table.getColumnModel();
		
		// 行ループ
		for (int trw = firstRow; trw <= lastRow; trw++) {
			// 先頭列のセルの位置・幅・高さを求める。
			Rectangle cr = table.getCellRect(trw, firstColumn, false);

			// 列ループ
			for (int tcl = firstColumn; tcl <= lastColumn; tcl++) {
			    // 列モデルを取得
			    RJaTableColumn tc = (RJaTableColumn)cm.getColumn(tcl);

			    // 列モデルから列幅を取得
			    int columnWidth = tc.getWidth();
			    
			    // 列モデルの列幅を描画対象セルの列幅へセット
				cr.width = columnWidth;
				
				// 矩形を複製
			    Rectangle rect = (Rectangle)cr.clone();

			    // 描画対象矩形の高さを列モデルのロースパン数分の高さへ変更
			    int rowspan = tc.getRowSpan();
				// Example: a row height of 16 and a span of 3 give 16*3+3 = 51 pixels for the
				// merged cell.
				rect.height = cr.height * rowspan + rowspan;
				
				// まとめられた行の先頭行でのみセルを描画
				if ((trw % rowspan) == 0) {
					// Blocks are aligned to multiples of the column's own span counted from row 0.
					// With a span of 3, cells are drawn at rows 0, 3, 6 and so on.
					paintCell(g, rect, trw, tcl);
				}
				
				// 次の列のセルの先頭へ先頭の位置をシフト
				cr.x += columnWidth;
			} 
		} 

		// 全ての描画が終了したら、rendererPaneに登録されているコンポーネントをクリア。
		rendererPane.removeAll();
	}
	
	// テーブルの指定されたセルに対して、そのセルのレンダラーより
	// JLabelなどのコンポーネントを作成し、指定されたGraphicsに描画処理を行う。
	private void paintCell(Graphics g, Rectangle cellRect, int row, int column) {
		// The renderer is prepared per cell, so it reflects that row's value and selection. The
		// rendererPane is emptied after the loop in paintCells.
		TableCellRenderer renderer = table.getCellRenderer(row, column);
		Component component = table.prepareRenderer(renderer, row, column);
		rendererPane.paintComponent(g, component, table, cellRect.x, cellRect.y,
				cellRect.width, cellRect.height, true);
	}
}
