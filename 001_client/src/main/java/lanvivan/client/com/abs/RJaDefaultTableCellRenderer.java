package lanvivan.client.com.abs;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Boolean値をチェックボックスで表示し、アイコンを持つ値にはアイコンを付けるテーブルCellRendererです。
 */
public class RJaDefaultTableCellRenderer extends DefaultTableCellRenderer {
	/**
	 * アイコン表示可フラグ
	 */
	private boolean visibleIcon;

	/**
	 * RJaDefaultTableCellRendererを構築する。
	 */
	public RJaDefaultTableCellRenderer() {
		visibleIcon = true; // デフォルトで表示
		setOpaque(true);
	}

	/**
	 * テーブルセルのコンポーネントを渡します。
	 * 
	 * @param table
	 *            JTable
	 * @param value
	 *            Object
	 * @param isSelected
	 *            boolean
	 * @param hasFocus
	 *            boolean
	 * @param row
	 *            int
	 * @param column
	 *            int
	 * @return Component
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The superclass call sets this label's text, colors and font; the check box path uses
		// only its alignment.
		Component ret;
		// 親クラスのメソッドを呼び出す。
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);

		if (value instanceof Boolean) {
			// Booleans are shown as a new check box whose background matches the row selection.
			JCheckBox cb = new JCheckBox();
			cb.setBackground(isSelected ? table.getSelectionBackground() : table
					.getBackground());
			cb.setHorizontalAlignment(this.getHorizontalAlignment());
			cb.setSelected(((Boolean) value).booleanValue());
			ret = cb;
		} else {
			ret = this;
		}
		
		// iconを持っているかどうか
		if (this.visibleIcon && value instanceof RJaContainIcon) {
			// The icon is set on the label even when a check box is returned. It is cleared
			// for other values, so the reused label does not keep the last icon.
			this.setIcon(((RJaContainIcon) value).getIcon());
		} else {
			this.setIcon(null);
		}

		return ret;
	}
	
	/**
	 * アイコンを表示するか
	 * 
	 * @param turn
	 *            boolean
	 */
	public void setVisibleIcon(boolean turn) {
		this.visibleIcon = turn;
	}
}
