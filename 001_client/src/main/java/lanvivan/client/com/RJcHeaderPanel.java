/*
 * Builds a header bar whose title text and colors come from RJcGuide, with one bold label per line
 * of the resolved text. The constructor applies a default background and calls setHeader, which
 * builds labels only the first time it receives a non-null header and records how many grid rows
 * they use. setExtra and setComponent then place components beside and to the right of the title,
 * spanning those rows, so they are meant to be called after the header is set.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * ヘッダパネル
 * シングルラベルを単独で制御
 * ＧＵＩフォント・色の実装
 */
public class RJcHeaderPanel extends RJcPanel {

	private JLabel       headerLabel = null;  // 見出しラベルコンポーネント
	private Dimension 	 thisSize    = new Dimension(100, 28); // 箱全体のサイズ
	private int					 gridheight  = 1;
	/*** 継承関係の処理 *************************/
	/**
	 * コンストラクタ
	 *
	 */
	public RJcHeaderPanel() {
		this(null);
	}
	/**
	 * コンストラクタ
	 *
	 * @param title 	タイトル 値が与えられるとまずタイトルラベルを作る
	 */
	public RJcHeaderPanel(String title) {
		setBackground(RJcAbsGuideConst.headerBgColor);
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 8));
		setHeader(title);
	}

	/**
	 * 見出しを設定する。
	 *
	 * @param 	header	見出しテキスト　未設定時、設定済みの時は何も行わない。
	 */
	public void setHeader(String header) {
		// A title that is not a guide key is shown as given.
		if((header != null) && (headerLabel == null)) {
			String text = RJcGuide.text(header);
			if(text == null) text = header;
			setBackground(guideBgClr(header));
			final Color fg = guideFgClr(header);

			int maxWidth = 0;
			thisSize.height = 4;
			int bgn = 0;
			int grid_y = 0;
			// Lines are split at a backslash followed by n, which is two characters, hence the +2
			// step; e.g. "A\nB" yields two labels and a height of 4 + 24 + 24 = 52.
			while(bgn < text.length()) {
				int end;
				// 欄内改行記号を取得
				if((end = text.indexOf("\\n", bgn)) < 0) end = text.length();
				headerLabel = new JLabel(text.substring(bgn, end));
				headerLabel.setForeground(fg);
				headerLabel.setFont(RJcConst.boldFont);
				headerLabel.setHorizontalAlignment(SwingConstants.LEFT);
				headerLabel.setHorizontalTextPosition(SwingConstants.LEFT);

				// ラベルサイズ
				int lWidth  = stringWidth(headerLabel, headerLabel.getText());
				headerLabel.setPreferredSize(new Dimension(lWidth, 24));
				// 全体サイズ設定
				thisSize.height += 24;
				maxWidth = Math.max(maxWidth, lWidth);

				// 作成したコンポーネントを配置
				add(headerLabel,
					new GridBagConstraints(0, grid_y, 1, 1, 0.0, 0.0,
						GridBagConstraints.NORTHWEST,
						GridBagConstraints.HORIZONTAL,
						new Insets(0,0,0,0), 0, 0));
				bgn = end + 2;
				grid_y++;
			}

			// The 16 covers the 8-pixel left and right borders. gridheight grows from 1 to the
			// line count plus one, covering the labels and the bottom filler row, and is the span
			// that setExtra and setComponent use later.
			thisSize.width = maxWidth + 16;

			// 左下余白用
			add(new JLabel(),
				new GridBagConstraints(0, grid_y, 1, 1, 0.0, 1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE,
					new Insets(0,0,0,0), 0, 0));

			// 次のコンポーネント配置始点を記録
			gridheight += grid_y;
			// 右余白用
			add(new JLabel(),
				new GridBagConstraints(2, 0, 1, gridheight, 1.0, 1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE,
					new Insets(0,0,0,0), 0, 0));
		}

		// パネルサイズ設定
		setPreferredSize(thisSize);
		// Both sizes share the same Dimension object; with a null header the initial 100 by 28 is
		// used.
		setMinimumSize(thisSize);
	}

	/**
	 * 前景色の解決
	 * @return Color
	 */
	private Color guideFgClr(String header) {
		// Precedence, lowest to highest: the built-in default, COMMON HeaderFgClr, the header
		// key's own color, then the header plus "FgClr"; missing entries and NO_COLOR are skipped.
		Color retClr = RJcAbsGuideConst.headerFgColor;
		// 標準前景色再設定
		Color ghfc = RJcGuide.color("HeaderFgClr");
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
		// The background follows the same scheme: the default, then COMMON HeaderPanelBgClr, then
		// the header plus "PanelBgClr".
		Color retClr = RJcAbsGuideConst.headerBgColor;
		// 標準背景色再設定
		Color ghfc = RJcGuide.color("HeaderPanelBgClr");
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
	 * 右側に指定コンポーネントを配置する。
	 * @param comp
	 */
	public void setComponent(JComponent comp) {
		// Column 3 lies after the weighted filler in column 2, so the component sits at the right
		// edge.
		add(comp,
			new GridBagConstraints(3, 0, 1, gridheight, 0.0, 0.0,
				GridBagConstraints.EAST,
				GridBagConstraints.NONE,
				new Insets(0,0,0,0), 0, 0));
	}
	/***
	 * 見出し横にエキストラのコンポーネントを配置
	 * @param comp
	 */
	public void setExtra(JComponent comp) {
		// Column 1 places it just right of the title, with a 16-pixel gap.
		add(comp,
			new GridBagConstraints(1, 0, 1, gridheight, 0.0, 0.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.NONE,
				new Insets(0,16,0,0), 0, 0));
	}
}
