/*
 * Renders table cells holding RJRCCellDatExt. The superclass draws the cell first; then, when the
 * cell is neither selected nor flagged by chkFocus, both this renderer's and the returned
 * component's backgrounds are set to the cell's own color.
 */
package lanvivan.client.mrcf;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 * ペア詳細情報、RC割当情報列のセルRenderer
 */
public class RJMrcfCellRenderer extends RJComTblCRenderer {

	Color col = setColor(0);
	Color selcol;

	/**
	 * コンストラクタ
	 * @param ATTRB	セルの属性
	 */
	public RJMrcfCellRenderer(int ATTRB) {
		super(ATTRB);
		// selcol comes from the attribute given here; the no-argument constructor uses 1.
		selcol = setColor(ATTRB);
	}

	/**
	 * コンストラクタ
	 */
	public RJMrcfCellRenderer() {
		selcol = setColor(1);
	}

	/**
	 * セル描画メソッド
	 * 非選択時にセルデータの背景色を設定するようオーバーライド
	 */
	public Component getTableCellRendererComponent(JTable table,
		 Object value, boolean isSelected,boolean hasFocus,int row, int column) {

		// value must be an RJRCCellDatExt or null.
		RJRCCellDatExt cdx = (RJRCCellDatExt)value;
		boolean flg = chkFocus(table,row,hasFocus,isSelected);
		if (cdx != null) {
			cdx.getAttr();
		}
		Component c;

		c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// A null value keeps what the superclass rendered, without a cell color of its own.
		if (value == null) {
			return c;
		}

		// The cell color applies only when the cell is unselected and chkFocus returned false.
		if ((isSelected == false) && (flg == false)) {
			Color col;
			col = cdx.getColor();

			setBackground(col);
			c.setBackground(col);
		} else {
			Color col = selcol;
		}

		return c;
	}
}
