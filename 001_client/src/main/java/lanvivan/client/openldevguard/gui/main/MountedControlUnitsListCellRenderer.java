/*
 * Draws cells of the mounted CU list. DefaultListCellRenderer first configures the label. For
 * CUWrapper values, the text is then replaced with ViewDefine's CU number string, and the font and
 * selected or unselected colors come from the font and color managers. Other values keep the
 * default rendering.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.Border;

import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.font.FontManager;

/**
 * <p>タイトル: MountedControlUnitsListCellRenderer</p>
 * <p>説明:  マウントCUリストのセルレンダラクラス </p>
 */
class MountedControlUnitsListCellRenderer extends DefaultListCellRenderer {
	/**
	 * セルの左右インセット用ボーダー
	 */
	private Border mbdrCellBorder;

	/**
	 * コンストラクタ
	 */
	public MountedControlUnitsListCellRenderer() {
		super();
		// Adds 4 pixels of padding on the left and right of each cell, with none above or below.
		this.mbdrCellBorder = BorderFactory.createEmptyBorder(0, 4, 0, 4);
	}

	/* (非 Javadoc)
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
	 */
	public Component getListCellRendererComponent(final JList list,
			final Object value, final int index, final boolean isSelected,
			final boolean cellHasFocus) {
		// The cast holds because DefaultListCellRenderer returns itself, a JLabel.
		final JLabel label = (JLabel) super.getListCellRendererComponent(list,
				value, index, isSelected, cellHasFocus);
		
		if (value instanceof CUWrapper) {
			final CUWrapper wrapper = (CUWrapper) value;
			final FontManager fontManager = FontManager.getInstance();
			final ColorManager colorManager = ColorManager.getInstance();
						
			final String text = ViewDefine.convertToCUNumberString(wrapper.getCUNumber());
			final Font font = fontManager.getNormalFont();
			Color bg;
			Color fg;
			boolean opaque;

			if (isSelected) {
				bg = colorManager.getSelectedLineBackground();
				fg = colorManager.getSelectedLineForeground();
				opaque = true;
			} else {
				bg = Color.WHITE;
				fg = colorManager.getDefaultCharacterColor();
				// Unselected cells are not opaque, so the white background is not painted and the
				// list's own background shows through.
				opaque = false;
			}
			label.setText(text);
			label.setBorder(this.mbdrCellBorder);
			label.setFont(font);
			label.setOpaque(opaque);
			label.setBackground(bg);
			label.setForeground(fg);
		}
		return label;
	}
}
