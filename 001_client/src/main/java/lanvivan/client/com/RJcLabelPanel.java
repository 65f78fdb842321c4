/*
 * Shows one bold label whose text and colors come from RJcGuide, padded into a panel at least 100
 * pixels wide. Unlike the header panel, each setLabel call with a non-null title replaces the
 * previous label, and every call recomputes the preferred size.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**********************************************
 * ラベルパネル
 * 単独ラベル保持
 * ＧＵＩフォント・色の実装
 *********************************************/
public class RJcLabelPanel extends RJcPanel {
	private JLabel       label;  // 見出しラベルコンポーネント
	/*** 継承関係の処理 *************************/
	/**
	 * コンストラクタ
	 *
	 */
	public RJcLabelPanel() {
		this(null);
	}
	/**
	 * コンストラクタ
	 *
	 * @param title 	タイトル 値が与えられるとまずタイトルラベルを作る
	 */
	public RJcLabelPanel(String title) {
		this(title, JLabel.LEFT);
	}
	/**
	 * The default header background applies until setLabel gets a non-null title; orientation is a
	 * JLabel alignment constant used for both alignment and text position.
	 */
	public RJcLabelPanel(String title, int orientation) {
		label = new JLabel();
		setBackground(RJcAbsGuideConst.headerBgColor);
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 8));
		setLabel(title, orientation);
	}

	/**
	 * タイトルを設定する。
	 *
	 * @param 	header	表示テキスト　値が与えられればまず見出しコンポーネントを作る。
	 */
	public void setLabel(String header) {
		setLabel(header, JLabel.LEFT);
	}
	public void setLabel(String header, int orientation) {
		if(header != null) {
			String text = RJcGuide.text(header);
			// A title that is not a guide key is shown as given.
			if(text == null) text = header;
			setBackground(guideBgClr(header));
			final Color fg = guideFgClr(header);
			if(label != null) remove(label);
			label = new JLabel(text);
			label.setForeground(fg);
			label.setFont(RJcConst.boldFont);
			label.setHorizontalAlignment(orientation);
			label.setHorizontalTextPosition(orientation);

			// ラベルサイズ
			Dimension d = label.getPreferredSize();
			// The height is fixed at 24, while the width is kept from the label's own preferred
			// size.
			d.height = 24;
			label.setPreferredSize(d);

			// 作成したコンポーネントを配置
			add(label,
				new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL,
					new Insets(0,0,0,0), 0, 0));

		}

		// パネルサイズ設定
		setMinLabelWidth(100);
		// Lays out again at once so that the replaced label is placed; the minimum width set just
		// above is 100 on every call, which drops any larger value set earlier.
		doLayout();
	}

	/**
	 * 前景色の解決
	 * @return Color
	 */
	private Color guideFgClr(String header) {
		// Precedence, lowest to highest: labelFgColor, COMMON LabelFgClr, the header key's own
		// color, then the header plus "FgClr"; missing entries and NO_COLOR are skipped.
		Color retClr = RJcAbsGuideConst.labelFgColor;
		// 標準ラベル前景色再設定
		Color ghfc = RJcGuide.color("LabelFgClr");
		if(ghfc!= null && !ghfc.equals(RJcAbsGuideConst.NO_COLOR)) {
			retClr = ghfc;
		}

		if(header != null) {
			// 特定ヘッダへの参照
			Color hfc = RJcGuide.color(header);
			if(hfc!= null && !hfc.equals(RJcAbsGuideConst.NO_COLOR)) {
				retClr = hfc;
			}
			Color fc = RJcGuide.color(header +"FgClr");
			if(fc!= null && !fc.equals(RJcAbsGuideConst.NO_COLOR)) {
				retClr = fc;
			}
		}

		return retClr;
	}

	/**
	 * 背景色の解決
	 * @return Color
	 */
	private Color guideBgClr(String header) {
		// The background runs from labelBgColor through COMMON LabelBgClr to the header plus
		// "PanelBgClr".
		Color retClr = RJcAbsGuideConst.labelBgColor;
		// 標準背景色再設定
		Color ghfc = RJcGuide.color("LabelBgClr");
		if(ghfc!= null && !ghfc.equals(RJcAbsGuideConst.NO_COLOR)) {
			retClr = ghfc;
		}

		// 特定ヘッダへの参照
		if(header != null) {
			Color bc = RJcGuide.color(header +"PanelBgClr");
			if(bc!= null && !bc.equals(RJcAbsGuideConst.NO_COLOR)) {
				retClr = bc;
			}
		}

		return retClr;
	}
	/**
	 * 最小幅の設定
	 * @param minWidth
	 */
	public void setMinLabelWidth(int minWidth) {
		// パネルサイズ設定
		Dimension d = label.getPreferredSize();
		// E.g. a label 80 by 24 gives 96 by 28 before the minimum is applied; since 96 is below
		// 100, the width becomes 100.
		int h = d.height + 4;
		int w = d.width + 16;
		if(w > minWidth) {
			setPreferredSize(new Dimension(w, h));
		} else {
			setPreferredSize(new Dimension(minWidth, h));
	}
	}
}
