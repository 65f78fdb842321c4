/*
 * Text field that starts with the given text and takes the shared item font, which is set once in
 * the constructor.
 */
package lanvivan.client.hur.dialog.jnl;

import javax.swing.JTextField;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurMacro;

public class RJHurBaseTextField extends JTextField implements RJHurMacro {
	private static final String CLASSNAME="RJHurBaseTextField";

	/**
	 * コンストラクタ
	 * @param String initialText 初期文字列
	 */
	public RJHurBaseTextField(String initialText) {
		super(initialText);
		initInstance();
	}

	/**
	 * インスタンス初期化処理
	 */
	private void initInstance() {
		setFont(RJComFont.itemFont);
	}

}
