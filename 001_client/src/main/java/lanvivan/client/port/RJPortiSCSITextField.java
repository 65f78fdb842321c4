/*
 * Provides an input field for one octet of an iSCSI IP address. It is a numeric field whose column
 * count is also its maximum length. It selects all its text on focusGained, so typing replaces the
 * old value, and its check accepts only digit strings from 0 to 255.
 */
package lanvivan.client.port;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import lanvivan.client.ua.com.RJUATextField;

/**
 * iSCSIのIPアドレス(1オクテット)入力欄
 * フォーカスを得たときに全選択する。
 */
public class RJPortiSCSITextField extends RJUATextField implements FocusListener {

	// オクテットの最大値
	static final int OCTET_MAX = 255;

	public RJPortiSCSITextField(int columns) {
		super(NUMERIC);
		setColumns(columns);
		setMaxLen(columns);
	}

	/**
	 * 入力値のチェック
	 * @param mode 0:IPアドレス
	 * @param index オクテットの位置
	 * @return 数字のみで0～255ならtrue
	 */
	public boolean IPAddressChk(int mode, int index) {
		String str = getText();
		if (str.length() == 0) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		// Only digits reach this point, so the parsed value is never negative: "08" gives 8 and
		// passes, while "256" fails.
		return Integer.parseInt(str) <= OCTET_MAX;
	}

	public void focusGained(FocusEvent e) {
		selectAll();
	}

	public void focusLost(FocusEvent e) {
	}
}
