/*
 * Extends the restricted text field with a list of characters that are always rejected, checked
 * before any other rule. It adds an ASCII mode that accepts any printable character from 0x20 to
 * 0x7e in place of the chkStr bits.
 */
package lanvivan.client.com;

/**
 * 入力文字を制限するテキストフィールド(拡張)
 * 英数記号入力時は半角表示文字(0x20～0x7e)のうち NG 文字以外を受け付ける。
 */
public class RJComTextFieldEX extends RJComTextField {

	// 英数記号を受け付けるか
	private boolean m_bAscii = false;
	// 入力不可文字
	private char[] m_NGChars = new char[0];

	/**
	 * @param bAscii 半角英数記号を受け付ける
	 * @param editChk 入力時に変更表示にするか
	 */
	public RJComTextFieldEX(boolean bAscii, boolean editChk) {
		super((short)0, editChk);
		m_bAscii = bAscii;
	}

	public RJComTextFieldEX(short sChkStr, boolean editChk) {
		super(sChkStr, editChk);
	}

	/**
	 * 入力不可文字の設定
	 */
	public void setDefaultNGCharacters(char[] ngChars) {
		// The array is cloned, so later changes made by the caller have no effect.
		m_NGChars = (ngChars == null) ? new char[0] : ngChars.clone();
	}

	protected boolean isValidChar(char c) {
		for (int i = 0; i < m_NGChars.length; i++) {
			if (m_NGChars[i] == c) return false;
		}
		if (m_bAscii) {
			return c >= 0x20 && c <= 0x7e;
		}
		return super.isValidChar(c);
	}
}
