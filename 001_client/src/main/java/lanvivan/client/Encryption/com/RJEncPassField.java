/*
 * A password field for key backup and restore that uses the shared item font.
 */
package lanvivan.client.Encryption.com;

import javax.swing.JPasswordField;

import lanvivan.client.com.RJComFont;

/**
 * 暗号鍵のバックアップ・リストア用パスワード入力欄
 */
public class RJEncPassField extends JPasswordField {

	public RJEncPassField() {
		super();
		setFont(RJComFont.itemFont);
	}
}
