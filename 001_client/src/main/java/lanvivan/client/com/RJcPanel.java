/*
 * Base JPanel adding two helpers: a padded text width for a component's font, and a button factory
 * with fixed sizing.
 */
package lanvivan.client.com;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * <p>Title: 共通のパネルクラス</p>
 * <p>Description: 文字列幅の計算とボタン生成の共通処理を提供する</p>
 */

public class RJcPanel extends JPanel implements RJcConst{
    public RJcPanel() {
		super();
	}
	public RJcPanel(LayoutManager mgr) {
		super(mgr);
	}

	/**
	 * 文字列の長さを取得する。Componentの幅も考慮して計算する。
	 * @param comp コンポーネント
	 * @param text テキスト文字列
	 * @return コンポーネントに文字列を表示したときの幅
	 */
	public int stringWidth(Component comp, String text)  {
		int count = this.getFontMetrics(comp.getFont()).stringWidth(text);
		// Rounds the pixel width up to a multiple of 4 and adds 1: 13 gives 17, and 12 gives 13.
		return (count+3)/4*4+1;
	}

	/**
	 * 与えられた文字列からButtonを生成して返す
	 */
	public JButton newButton(String label) {
	    JButton button = new RJcButton(label);
	    // The label doubles as the action command and the component name.
	    button.setActionCommand(label);
		button.setName(label);
		// ボタンのマージンを設定する
		button.setMargin(new Insets(2,4,2,4));
		Dimension preferredSize = button.getPreferredSize();
		// Height is fixed at 24 and width raised to at least 60; preferred and minimum sizes are
		// then set alike.
		preferredSize.height = 24;
		if (preferredSize.width < 60) {
			preferredSize.width = 60;
		}
		button.setPreferredSize(new Dimension(preferredSize.width,preferredSize.height));
		button.setMinimumSize(new Dimension(preferredSize.width,preferredSize.height));
		return button;
	}

}
