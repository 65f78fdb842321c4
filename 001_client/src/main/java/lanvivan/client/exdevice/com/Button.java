/*
 * Button whose preferred size is clamped: the width from the parent is kept unless it is narrower
 * than 90 pixels, and the height is always 24.
 */
package lanvivan.client.exdevice.com;

import java.awt.Dimension;

import lanvivan.client.com.RJcButton;

/**
 * 推奨のサイズを持つボタンです。
 * 幅は推奨の幅より小さくならず、高さは常に推奨の高さになります。
 * 
 * @see 	javax.swing.JButton
 */
public class Button extends RJcButton {

	/** 推奨の幅 */
	private static final int PREFERRED_WIDTH = 90;
	
	/** 推奨の高さ */
	private static final int PREFERRED_HEIGHT = 24;
	

	/**
	 * ボタンラベルのないボタンを構築します
	 */
	public Button() {
		this( null );
	}

	/**
	 * ラベル付きのボタンを構築します
	 * 
	 * @param		text			ボタンのラベル
	 */
	public Button(String text) {
		super( text );
	}

	// 表示されるコンポーネント推奨のサイズを取得します。
	public Dimension getPreferredSize() {
		//　親クラスから推奨のサイズをもらいます。
		Dimension d = super.getPreferredSize();
		
		//　推奨のサイズを設定します。
		if( d.width < PREFERRED_WIDTH )
			d.width = PREFERRED_WIDTH;
		// The height is overwritten, not just floored: a parent size of 120x30 becomes 120x24, and
		// 50x20 becomes 90x24.
		d.height = PREFERRED_HEIGHT;

		return d;
	}

}
