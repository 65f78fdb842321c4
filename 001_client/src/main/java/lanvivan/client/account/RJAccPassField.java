/*
 * Password field whose document filters insertions. Text inserted without attributes is cut at the
 * first character outside printable ASCII '!' to '~' (spaces and non-Latin characters included) or
 * at the point where content would reach the 256 limit from getColumns. Text inserted with
 * attributes goes in whole, and its offset and length are kept in off and len.
 */
package lanvivan.client.account;

import java.text.NumberFormat;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * <p>Title: ユーザアカウント設定</p>
 * <p>Description: ユーザアカウントの設定を行う</p>
 */

public class RJAccPassField extends JPasswordField implements RJAccDef {
	private NumberFormat integerFormatter;
	private int off,len;

	/**
	 * デフォルトコンストラクタ
	 */
	public RJAccPassField() {
		this(16);
	}

	/**
	 * コンストラクタ
	 */
	public RJAccPassField(int columns) {
		super(columns);
		off = len = 0;
		integerFormatter = NumberFormat.getNumberInstance();
		integerFormatter.setParseIntegerOnly(true);
		setHorizontalAlignment(JTextField.LEFT);
	}

	/**
	 * ドキュメントのモデルを作成する
	 */
	protected Document createDefaultModel() {
		return new NumberDocument(this);
	}

	/**
	 * True once the current password length plus size reaches getColumns(). insertString passes
	 * the index being checked: with 250 characters present, the check trips at index 6, so six
	 * characters are kept and the total is exactly 256.
	 */
	private boolean checkWidth(int size) {
		boolean rltCheck;
		int nWords = getPassword().length + size;
		rltCheck = (nWords >= this.getColumns() ? true : false);
		return rltCheck;
	}

	/**
	 * Fixed limit read by checkWidth, whatever column count the constructor was given.
	 */
	public int getColumns() {
		return 256;
	}

	protected static class NumberDocument extends PlainDocument {
		private final RJAccPassField _owner;

		protected NumberDocument(RJAccPassField owner) {
			_owner = owner;
		}

		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			String chk;
			if (str != null && !str.equals("")) {
				if (a == null) {
					// len is reset because filtered input does not record an offset or length.
					_owner.len = 0;
					// 印字可能なASCII文字以外、または最大長を超えた位置で切り捨てる
					for (int i = 0; i < str.length(); i++) {
						char ch = str.charAt(i);
						chk = str.substring(0, i + 1);
						if (Character.UnicodeBlock.of(ch) !=
							Character.UnicodeBlock.BASIC_LATIN ||
							ch < '!' || ch > '~'|| _owner.checkWidth(i)) {
							str = str.substring(0, i);
							break;
						}
					}
				}
				else {
					_owner.off = offs;
					_owner.len = str.length();
				}
				super.insertString(offs, str, a);
			}
		}
	}

}
