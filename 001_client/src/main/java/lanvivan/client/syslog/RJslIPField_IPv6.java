/*
 * IPv6 form of the address field: eight fields for 0 to 0xFFFF, joined by ":" and shown and parsed
 * in hexadecimal.
 */
package lanvivan.client.syslog;

import javax.swing.JTextField;

/**
 * IPv6アドレス入力フィールド (16進数の入力欄8つを ":" で区切って並べる)
 */
public class RJslIPField_IPv6 extends RJslIPField {

	public RJslIPField_IPv6() {
		super(new JTextField[] { new RJslNumberField_IPv6(4, 0, 0xFFFF), new RJslNumberField_IPv6(4, 0, 0xFFFF),
				new RJslNumberField_IPv6(4, 0, 0xFFFF), new RJslNumberField_IPv6(4, 0, 0xFFFF),
				new RJslNumberField_IPv6(4, 0, 0xFFFF), new RJslNumberField_IPv6(4, 0, 0xFFFF),
				new RJslNumberField_IPv6(4, 0, 0xFFFF), new RJslNumberField_IPv6(4, 0, 0xFFFF) }, ":");
	}

	protected String toText(int value) {
		// Uppercase hex without leading zeros: 0x0db8 is shown as "DB8".
		return Integer.toHexString(value).toUpperCase();
	}

	protected int toValue(String text) {
		// Reads base 16, so "DB8" gives 3512.
		return Integer.parseInt(text, 16);
	}

	public void setItalic(boolean b) {
		chg_state = b;
		// Casts to RJslNumberField_IPv6, the type the constructor creates.
		for (int i = 0; i < fields.length; i++) {
			((RJslNumberField_IPv6) fields[i]).setItalic(b);
		}
	}

	public void setBlue(boolean b) {
		for (int i = 0; i < fields.length; i++) {
			((RJslNumberField_IPv6) fields[i]).setBlue(b);
		}
	}
}
