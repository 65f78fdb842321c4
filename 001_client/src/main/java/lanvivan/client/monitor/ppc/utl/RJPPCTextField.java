package lanvivan.client.monitor.ppc.utl;

import java.awt.Color;
import java.math.BigDecimal;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import lanvivan.client.com.RJcConst;

/**
 * Number field of the PPC screens. With setField(digits) it takes a whole number (IO/s) of up to
 * that many digits; with setField(digits, decimals) a rate in MiB/s with up to that many digits
 * before and after the point, which getValue returns in KiB/s, the unit the rates come in.
 */
public class RJPPCTextField extends JTextField {

	/** 整数部の最大桁数 */
	private int m_nDigits;

	/** 小数部の最大桁数（0:整数入力） */
	private int m_nDecimals;

	public RJPPCTextField(int digits) {
		this(digits, 0);
	}

	public RJPPCTextField(int digits, int decimals) {
		super();
		setFont(RJcConst.normalFont);
		setBackground(Color.white);
		setHorizontalAlignment(RIGHT);
		setDocument(new NumberDocument());
		setField(digits, decimals);
	}

	/**
	 * 整数入力にする。
	 */
	public void setField(int digits) {
		setField(digits, 0);
	}

	/**
	 * 小数入力にする。入力中の文字列はクリアされる。
	 */
	public void setField(int digits, int decimals) {
		m_nDigits = digits;
		m_nDecimals = decimals;
		setText("");
	}

	/**
	 * 文字列を表示する（入力規則に合わない文字列は表示されない）。
	 */
	public void putText(String text) {
		setText(text);
	}

	/**
	 * 入力値を返す。小数入力の場合は×1024した値（KiB/s）、空の場合は0。
	 */
	public long getValue() {
		String text = getText();
		if (text == null || text.length() == 0 || text.equals(".")) {
			return 0;
		}
		BigDecimal value = new BigDecimal(text);
		if (m_nDecimals > 0) {
			value = value.multiply(new BigDecimal(1024));
		}
		return value.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
	}

	/**
	 * 数字（小数入力では小数点1つ）だけを桁数の範囲で受け付けるドキュメント。
	 */
	private class NumberDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			if (str == null) {
				return;
			}
			String text = getText(0, getLength());
			String result = text.substring(0, offs) + str + text.substring(offs);
			if (isValid(result)) {
				super.insertString(offs, str, a);
			}
		}

		private boolean isValid(String text) {
			int point = text.indexOf('.');
			String integer = point < 0 ? text : text.substring(0, point);
			String decimal = point < 0 ? "" : text.substring(point + 1);
			if (point >= 0 && m_nDecimals == 0) {
				return false;
			}
			if (integer.length() > m_nDigits || decimal.length() > m_nDecimals) {
				return false;
			}
			for (int i = 0; i < integer.length(); i++) {
				if (!Character.isDigit(integer.charAt(i))) {
					return false;
				}
			}
			for (int i = 0; i < decimal.length(); i++) {
				if (!Character.isDigit(decimal.charAt(i))) {
					return false;
				}
			}
			return true;
		}
	}
}
