/*
 * Cell renderer for RJComCellDat values. The low four bits of a cell's attribute select the
 * modified style, the next four bits select the alignment, and the cell's icon number is looked up
 * in RJIconTBL. An attribute given at construction fixes the unselected background for every cell
 * through setColor.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * RJComCellDat 用テーブルセルレンダラ
 */
public class RJComTblCRenderer extends DefaultTableCellRenderer {

	// 属性
	protected int m_Attr = 0;
	// 変更表示色
	static final Color MODIFY_COLOR = Color.blue;

	public RJComTblCRenderer() {
		super();
	}

	/**
	 * @param attr 背景色の属性 (setColor参照)
	 */
	public RJComTblCRenderer(int attr) {
		super();
		m_Attr = attr;
	}

	/**
	 * 属性に対応する背景色を返す
	 * 0:通常 1:選択 2:無効
	 */
	public Color setColor(int attr) {
		Color c;
		switch (attr) {
		case 1:
			c = UIManager.getColor("Table.selectionBackground");
			// Fallback colour used when the look and feel defines no selection background.
			if (c == null) c = new Color(0xb8, 0xcf, 0xe5);
			break;
		case 2:
			c = Color.lightGray;
			break;
		default:
			c = Color.white;
			break;
		}
		return c;
	}

	/**
	 * セルがフォーカス行にあるか
	 */
	public boolean chkFocus(JTable table, int row, boolean hasFocus, boolean isSelected) {
		return hasFocus && table.isFocusOwner()
			&& row == table.getSelectionModel().getLeadSelectionIndex();
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		// 前のセルの色を引き継がない
		setForeground(null);
		// Colours are reset on every call because one component paints all cells. A null
		// background lets the superclass use the table's own background.
		setBackground((m_Attr != 0) ? setColor(m_Attr) : null);
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		Icon icon = null;
		// Values that are not RJComCellDat keep attribute 0 and render left-aligned in the table
		// font. For example, attribute 0x21 gives right alignment (0x20) with the modified style
		// (low bits 1).
		int attr = 0;
		if (value instanceof RJComCellDat) {
			RJComCellDat dat = (RJComCellDat)value;
			attr = dat.getAttr();
			if (dat.getIcon() > 0) {
				icon = RJIconTBL.getIcon(dat.getIcon());
			}
		}
		setIcon(icon);

		// 表示位置
		switch (attr & 0xf0) {
		case 0x10:
			setHorizontalAlignment(SwingConstants.CENTER);
			break;
		case 0x20:
			setHorizontalAlignment(SwingConstants.RIGHT);
			break;
		default:
			setHorizontalAlignment(SwingConstants.LEFT);
			break;
		}

		// 変更表示
		if ((attr & 0x0f) == 1) {
			setFont(RJComFont.modifyFont);
			// Selected cells keep the superclass's selection foreground.
			if (!isSelected) setForeground(MODIFY_COLOR);
		} else {
			setFont(table.getFont());
		}
		return this;
	}
}
