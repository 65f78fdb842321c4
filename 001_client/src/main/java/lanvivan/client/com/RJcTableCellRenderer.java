/*
 * Renders a table cell by letting the inherited renderer build the component with focus always
 * suppressed, then replacing an RJcElement value's text with its name and swapping a null value
 * for a centred "-" label that copies the rendered colours. When a model is attached, the row's
 * "COLOR" value can supply a foreground colour for unselected rows and a font style for any row.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;

import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.com.abs.RJaContainFont;
import lanvivan.client.com.abs.RJaDefaultTableCellRenderer;

/**
 * テーブルセルペインタ
 * 
 * @see	RJcTableModel
 */
public class RJcTableCellRenderer extends RJaDefaultTableCellRenderer
{
	/**	テーブルデータモデル					*/
	private RJcTableModel model;
	/**	選択時背景色							*/
	private Color selBgClr = new Color(0,0,255);

	/**
	 * コンストラクタ
	 */
	public RJcTableCellRenderer()
	{
		// Without a model, the renderer skips the per-row colour and font step in
		// getTableCellRendererComponent.
		this(null);
	}

	/**
	 * コンストラクタ 
	 * 
	 * @param	model テーブルデータモデル
	 */
	public RJcTableCellRenderer(RJcTableModel model)
	{
		this.model = model;
	}

	/*--------------------------------------------------------------------------
		テーブルセルペインターの描画コンポーネントを戻す 
	--------------------------------------------------------------------------*/
	/**
	 * 描画コンポーネントを戻す (オーバライド)
	 * 
	 * @param		table 				テーブルのインスタンス
	 * @param		value 				値
	 * @param		isSelected 			true:選択済 / false:未選択
	 * @param		isFocused 			true:フォーカス済  / false:未フォーカス
	 * @param		row 				行
	 * @param		column 				列
	 */
	public Component getTableCellRendererComponent(JTable table, Object value
									, boolean isSelected, boolean isFocused
									, int row, int column)
	{
		// Passing false for focus means the inherited renderer never draws a focused cell,
		// whatever isFocused holds.
		Component cpt = super.getTableCellRendererComponent(
												table
											, 	value
											, 	isSelected
											, 	false			//	focus
											, 	row
											, 	column);

		// The element's name replaces whatever text the inherited renderer set from the value.
		if (value instanceof RJcElement)
		{
			// 名称をセットする  
			setText(((RJcElement) value).getName());
		}

		if (value == null)
		{
			// 表示するためのダミーのLabel  
			JLabel label = new JLabel("-",JLabel.CENTER);
			// A new JLabel is not opaque by default, so this is needed for the copied background
			// to be painted.
			label.setOpaque(true);
			label.setForeground(cpt.getForeground());
			label.setBackground(cpt.getBackground());
			cpt = label;
		}

		if (model != null)
		{
			//	プロパティを反映する 
			Object val = model.getValueAt(row,"COLOR");
			// Selected rows keep the selection colours; a null colour from the entry falls back to
			// the table's foreground.
			if (!isSelected && val instanceof RJaContainColor)
			{
				Color clr = ((RJaContainColor) val).getForeground();
				if (clr == null)
					clr = table.getForeground();

				cpt.setForeground(clr);
			}
			if (val instanceof RJaContainFont)
			{
				// The font is derived from the table font on each call, so a style never carries
				// over from one row to the next; with a null style the plain table font is set.
				Font fnt = table.getFont();
				Integer stl = ((RJaContainFont) val).getFontStyle();
				if (stl != null)
					fnt = fnt.deriveFont(stl.intValue());

				cpt.setFont(fnt);
			}
		}
		return cpt;
	}
}
