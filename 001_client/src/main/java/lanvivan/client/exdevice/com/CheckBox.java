package lanvivan.client.exdevice.com;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * 推奨のサイズを持つチェックボックスです。
 * 幅は推奨の幅より小さくならず、高さは常に推奨の高さになります。
 * 
 * @see 		javax.swing.JCheckBox
 */
public class CheckBox extends JCheckBox {

	/** 推奨の幅を設定します。 */
	private static final int PREFERRED_WIDTH = 60;
	
	/** 推奨の高さを設定します。 */
	private static final int PREFERRED_HEIGHT = 24;
	

	// ---------------------------------------------------------------
	// コンストラクター群
	// ---------------------------------------------------------------
	/**
	 * チェックボックスを構築します。
	 * 未選択状態で、テキストまたはアイコンを持ちません。 
	 */
	public CheckBox() {
		super();
	}

	/**
	 * アイコンのチェックボックスを作成します。
	 * (未選択状態で、アイコンを用いグラフィカルに表示します)
	 * 
	 * @param	icon	チェックボックスでのアイコンの画像
	 */
	public CheckBox(Icon icon) {
		super(icon);
	}

	/**
	 * アイコンのチェックボックスを構築します
	 * 
	 * @param	icon	チェックボックスでのアイコンの画像
	 * @param	selected	チェックボックスの状態
	 */
	public CheckBox(Icon icon, boolean selected) {
		super(icon, selected);
	}

	/**
	 * チェックボックスを無選択状態で構築します。
	 * 
	 * @param	text	チェックボックスのタイトル
	 */
	public CheckBox(String text) {
		super(text);
	}

	/**
	 * <code>Action</code>からプロパティを取得してチェックボックスを構築します。
	 * 
	 * @param	a	<code>Action</code>
	 */
	public CheckBox(Action a) {
		super(a);
	}

	/**
	 * あるラベル付きの指定された選択状態を持つチェックボックスを作成します。
	 * 
	 * @param	text	チェックボックスのタイトル
	 * @param	selected	チェックボックスの状態
	 */
	public CheckBox(String text, boolean selected) {
		super(text, selected);
	}

	/**
	 * テキストとアイコンのチェックボックスを構築します
	 * 
	 * @param	text	チェックボックスのタイトル
	 * @param	icon	アイコン
	 */
	public CheckBox(String text, Icon icon) {
		super(text, icon);
	}

	/**
	 * テキストとアイコンのチェックボックスを構築します
	 * 
	 * @param	text	チェックボックスのタイトル
	 * @param	icon	アイコン
	 * @param	selected	チェックボックスの状態
	 */
	public CheckBox(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
	}
	
	// ---------------------------------------------------------------
	// コンストラクター群（完）
	// ---------------------------------------------------------------

	// 表示されるコンポーネント推奨のサイズを取得します。
	public Dimension getPreferredSize() {
		//　親クラスから推奨のサイズをもらいます。
		Dimension d = super.getPreferredSize();
		
		//　推奨のサイズを設定します。
		if( d.width < PREFERRED_WIDTH )
			d.width = PREFERRED_WIDTH;
		// The height is forced to 24. The width is at least 60 and can grow beyond it.
		d.height = PREFERRED_HEIGHT;

		return d;
	}

}
