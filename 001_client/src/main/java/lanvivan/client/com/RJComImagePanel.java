/*
 * Panel that paints an icon centred over its normal painting, with factories for the right-arrow
 * and left-arrow images loaded through RJCom.createImgIcon.
 */
package lanvivan.client.com;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JPanel;

import lanvivan.client.data.RJDataControl;

/**
 * 画像を背景に描くパネル
 * 追加・削除ボタンを載せる矢印パネルに使う。
 */
public class RJComImagePanel extends JPanel {

	// 右矢印・左矢印の画像
	static final String RIGHT_ARROW_IMG = "ArrowRight.gif";
	static final String LEFT_ARROW_IMG = "ArrowLeft.gif";

	// 背景画像
	private Icon m_Image;

	public RJComImagePanel(Icon image) {
		super();
		m_Image = image;
		// The panel is not opaque, so the parent's background shows around the icon.
		setOpaque(false);
	}

	public static RJComImagePanel createRightArrowPanel(RJDataControl dc) {
		return new RJComImagePanel(RJCom.createImgIcon(dc, RIGHT_ARROW_IMG));
	}

	public static RJComImagePanel createLeftArrowPanel(RJDataControl dc) {
		return new RJComImagePanel(RJCom.createImgIcon(dc, LEFT_ARROW_IMG));
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// 中央に描く
		if (m_Image != null && m_Image.getIconWidth() > 0) {
			// For example, a 100x40 panel with a 16x16 icon draws it at x 42, y 12. A missing or
			// zero-width icon draws nothing.
			int x = (getWidth() - m_Image.getIconWidth()) / 2;
			int y = (getHeight() - m_Image.getIconHeight()) / 2;
			m_Image.paintIcon(this, g, x, y);
		}
	}
}
