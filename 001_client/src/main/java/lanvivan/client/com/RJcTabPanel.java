/*
 * Base panel for one tab's content. initInstance sets a BorderLayout and background, then fills
 * North, Center and South from overridable factory methods, with a title panel, nothing and an
 * RJcSouthPanel by default. The South panel is arranged before it is added, so its components must
 * be added inside an overriding createSouthComponent. getWindowKey turns the window name, or
 * "COMMON", into a key ending in "/" that prefixes every text and color lookup here.
 */
package lanvivan.client.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;

import lanvivan.client.data.RJDataControl;

/**
 * RJcTabPanel抽象クラス<p>
 *
 * タブごとのコンポーネントは、このクラスを継承して作成して下さい。<br>
 *
 */
public abstract class RJcTabPanel
	extends RJComPanel
	implements RJcConst {

	/* サウスエリア配置位置 */
	public static final int RIGHT = 0;
	public static final int LEFT  = 1;

	/**
	 * コンストラクタ
	 */
	public RJcTabPanel(){

		super(RJDataControl.getDataControl());	// スーパークラス（RJComPanel）を構築します
	}

	/**
	 * インスタンス化メソッド<br>
	 *
	 * North、Center、Southの各コンポーネントを生成して配置します。<br>
	 */
	protected void initInstance(){

		BorderLayout layout = new BorderLayout();
		layout.setHgap(8);		// 部品間の水平間隔
		layout.setVgap(4);		// 部品間の垂直間隔
		setLayout(layout);

		// Background is chosen once, before any child is added.
		setBackground(getBgColor(getWindowKey()));

		JComponent cmpNorth = createNorthComponent();
		if (cmpNorth != null) {
			add(cmpNorth, BorderLayout.NORTH);
		}

		JComponent cmpCenter = createCenterComponent();
		if (cmpCenter != null) {
			add(cmpCenter, BorderLayout.CENTER);
		}

		JComponent cmpSouth = createSouthComponent();
		if (cmpSouth != null) {
			// Arrangement happens here, so components added to the south panel after initInstance
			// are never placed.
			if (cmpSouth instanceof RJcSouthPanel) {
				((RJcSouthPanel)cmpSouth).arrangeSouthPanel();
			}
			add(cmpSouth, BorderLayout.SOUTH);
		}
	}

	protected JComponent createNorthComponent() {
		return new RJcMainTitlePanel(getWindowKey());
	}

	protected JComponent createCenterComponent() {
		return null;
	}

	protected JComponent createSouthComponent() {
		return new RJcSouthPanel();
	}

	public String getWindowName() {
		return null;
	}

	/**
	 * getTitle,getTitleColor,getColor用のKey名生成<br>
	 */
	public String getWindowKey() {
		String windowKey = getWindowName();

		if (windowKey == null) {
			windowKey = "COMMON";
		}

		// "COMMON" becomes "COMMON/", while "A/B" is kept unchanged.
		if (windowKey.indexOf("/") < 0) {
			windowKey = windowKey + "/";
		}

		return windowKey;
	}

	/**
	 * タブIDの設定<br>
	 */
	public void setTabID(RJcTabID tabID) {
		this.tabID = tabID;
	}

	/**
	 * タブIDの取得<br>
	 */
	public RJcTabID getTabID() {
		return this.tabID;
	}

	/**
	 * タブ見出し用タイトルの取得<br>
	 *
	 * メニューから選択するタブの名称を返します。<br>
	 *
	 */
	public String getTabTitle() {
		String ans = null;

		String key = getWindowKey();
		if (key != null) {
			ans = RJcGuide.text(key+"TabTitle");
		}

		return ans;
	}

	/**
	 * 枠線の色取得<br>
	 *
	 * このクラスを継承して使用するとき、タイトル部の
	 * 枠線の色を変更したいときはこのメソッドをオーバーライドして下
	 * さい。<br>
	 *
	 */
	public Color getBorderColor() {
		// The standard color is only a fallback; with the default key this always takes the
		// guide's "BorderClr" entry for the window.
		Color ans = RJcAbsGuideConst.stdBgClr;

		String key = getWindowKey();
		if (key != null) {
			ans = RJcGuide.color(key + "BorderClr");
		}

		return ans;
	}

	/**
	 * パネルの背景色取得<br>
	 *
	 * 本クラスをサブクラスとして継承して使用するとき、<br>
	 * パネルの背景色を変更したいときはこのメソッドをオーバーライドして下さい。<br>
	 *
	 * @return paramに該当する配色
	 */
	protected Color getBgColor(String key) {
		Color ans = RJcAbsGuideConst.stdBgClr;

		// Precedence is the window's own PanelBgClr, then the COMMON entry, then the standard
		// color, with null or NO_COLOR meaning no entry.
		Color moreAns = RJcGuide.color("COMMON", "PanelBgClr");
		if (moreAns != null && ! moreAns.equals(RJcAbsGuideConst.NO_COLOR)) {
			ans = moreAns;
		}

		if (key != null) {
			moreAns = RJcGuide.color(key + "PanelBgClr");
			if (moreAns != null && ! moreAns.equals(RJcAbsGuideConst.NO_COLOR)) {
				ans = moreAns;
			}
		}

		return ans;
	}

	/**
	 * パネルの余白<br>
	 */
	public Insets getInsets() {
		return new Insets(4,4,4,4);
	}

	/**
	 * ボタンの新規オブジェクト生成<br>
	 *
	 */
	public JButton newButton(String label) {

		JButton btn = new RJcButton(label);
		btn.setFont(boldFont);
		btn.setActionCommand(label);
		btn.setName(label);
		// A button whose preferred size is 65 by 22 becomes 80 by 24, and wider labels keep their
		// width at height 24.
		Dimension pref = btn.getPreferredSize();
		pref.height = 24;	// ボタンの高さを固定
		// 最小幅制限
		if (pref.width < 80) {
			pref.width = 80;
		}

		// 推奨サイズと最小サイズを固定
		btn.setPreferredSize(new Dimension(pref.width, pref.height));
		btn.setMinimumSize(new Dimension(pref.width, pref.height));

		return btn;
	}

	/**
	 * ログ出力補助メソッド（画面名付き）
	 *
	 * @param method ログの種類
	 * @param info   ログの詳細情報
	 */
	public void putLog(String method, String info) {
		// The tag is the bracketed window key, for example "[COMMON/]", logged with mode 0.
		putLog("["+getWindowKey()+"]", method, info, 0);
	}

	/**
	 * ログ出力の補助
	 *
	 * @param tag        ログのタグ
	 * @param category   出力するログの種類
	 * @param info       ログの詳細情報
	 * @param mode       ログのモード
	 */
	public void putLog(String tag, String category, String info, int mode) {

		super.putLog(tag, category, info, mode);
	}

}
