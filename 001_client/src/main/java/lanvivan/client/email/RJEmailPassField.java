/*
 * A password field that filters inserted text through its own document and tracks whether the
 * value differs from a recorded baseline. EmailDocument.insertString keeps characters only up to
 * the first one that is outside Basic Latin, fails the chkStr class mask, or would reach max
 * length. When editChk is set and at least one character was accepted, the field is marked
 * updated. The DocumentListener update compares the text with initText, the baseline stored by
 * setText(text, true). When they match the field shows black plain text, and otherwise bold
 * italic, blue if enabled. JTextField's constructor calls createDefaultModel before this class's
 * fields are set, so the document reads the field's settings only at insert time.
 */
package lanvivan.client.email;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class RJEmailPassField extends JPasswordField implements DocumentListener, FocusListener{
	
	public static final boolean ON = true;
	
	public static final boolean OFF = false;


	/**
	 * Bit flags combined with |; a character passes when any enabled class accepts it.
	 */
	public static final short ALPHABETIC = 1;
	public static final short NUMERIC = 2;
	public static final short HEXADECIMAL = 4;
	public static final short ALL_MARK = 8;

	public static final short MAIL_MARK = 16;

	/**
	 * HOSTNAME and PASSWORD use the same mask: letters, digits, and any character not in
	 * ACCOUNT_NG_CHARACTERS.
	 */
	public static final short MAILADDRESS = ALPHABETIC|NUMERIC|MAIL_MARK;
	public static final short HOSTNAME = ALPHABETIC|NUMERIC|ALL_MARK;
	public static final short IPv4ADDRESS = NUMERIC;
	public static final short IPv6ADDRESS = HEXADECIMAL;
	
	public static final short PASSWORD = ALPHABETIC|NUMERIC|ALL_MARK;
	

	/**
	 * Characters refused under ALL_MARK; every other character passes that check.
	 */
	private char[] ACCOUNT_NG_CHARACTERS = {
		0x22,
		0x5C,
		0x3B,
		0x3A,
		0x2C,
		0x2A,
		0x3F,
		0x3C,
		0x3E,
		0x7C,
		0x2F,
		0x23,
		0x26,
		0x2B,
		0x3D,
		0x5B,
		0x5D,
		0x27,
		0x7B,
		0x7D,
		0x5E,
		0x20,
	};

	
	/**
	 * The only characters beyond letters and digits that MAIL_MARK accepts.
	 */
	private char[] ADDRESS_OK_CHARACTERS = {
		0x40,
		0x21,
		0x23,
		0x24,
		0x25,
		0x26,
		0x60,
		0x2B,
		0x2D,
		0x2A,
		0x2F,
		0x27,
		0x5E,
		0x7B,
		0x7D,
		0x5F,
		0x2E,
	};

	/**
	 * Always this instance, assigned in the constructor; the nested document reaches the field
	 * through it.
	 */
	private RJEmailPassField textField;

	/**
	 * When true, an insert that accepts at least one character marks the field updated.
	 */
	private boolean editChk = false;
	private boolean updFlg = false;
	
	static final int MAX_LEN = 65536;

	/**
	 * min and max bound each other: setMaxLen never goes below min, and setMinLen never goes above
	 * max.
	 */
	private int min = 0;
	private int max = MAX_LEN;

	private short chkStr = 0;

	private KeyListener keyListener = null;

	private boolean bUseBlueFont = true;

	/**
	 * Null until setText(text, true) runs, so until then update always treats the text as changed.
	 */
	private String initText = null;

	public RJEmailPassField(
		short chkStr) {

		this.textField = this;
		setHorizontalAlignment(LEFT);
		setForeground(Color.black);
		setFont(getFont().deriveFont(11.0f));
		setEditChk(true);
		setUpdFlg(true);
		setChkStr(chkStr);

		// Registered after the document exists, so update runs after every insert and removal,
		// including those from setText.
		super.getDocument().addDocumentListener(this);
		this.addFocusListener(this);
	}

	public RJEmailPassField(
		short chkStr,
		int maxLen) {

		this(chkStr);
		
		setMaxLen(maxLen);
	}

	protected Document createDefaultModel() {
		return new EmailDocument(this);
	}
	
	public void changedUpdate(DocumentEvent e) {
		update();
	}

	public void insertUpdate(DocumentEvent e) {
		update();
	}

	public void removeUpdate(DocumentEvent e) {
	  update();
	}

	public void update() {

		String str = getText();
		boolean zenkaku = true;

		for (int j = 0; j < str.length(); j++) {
			if (Character.UnicodeBlock.of(str.charAt(j)) != Character.UnicodeBlock.BASIC_LATIN) {
				zenkaku = false;
				break;
			}
		}

		// Example: with baseline "abc", typing "d" and deleting it brings the text back to "abc",
		// so the field returns to black plain and updFlg false.
		if (null != textField.initText && textField.initText.equals(textField.getText()) ){
					textField.setForeground(Color.black);
					textField.setUpdFlg(false);
		}else{
			if (textField.bUseBlueFont) {
				textField.setForeground(Color.blue);
			}
			textField.setUpdFlg(true);
		}
	}
	
 	public void focusGained(FocusEvent e) {
	}

 	public void focusLost(FocusEvent e) {
	}
 	
	public void setField(int maxLen) {
		setMaxLen(maxLen);
	}

	public void setText(String aText, boolean addInitText) {

		// super.setText fires the document events first, which mark the field updated against the
		// old baseline. The lines below then reset it, so this order is needed.
		super.setText(aText);
		
		if (addInitText) {
			setForeground(Color.black);
			setUpdFlg(false);
			initText = aText;
		}
	}

	/**
	 * A plain setText never moves the baseline, so the new text counts as a change unless it
	 * equals initText.
	 */
	public void setText(String aText) {
		
		setText(aText, false);
	}


	public long getValue() {
		return 0;
	}

	public void setValue(long val) {
	}

	public void setEditChk(boolean editChk) {
		this.editChk = editChk;
	}

	/**
	 * Examples: setMaxLen(100000) stores 65536, and setMaxLen(-1) with min 0 stores 0.
	 */
	public void setMaxLen(int max) {

		if (max > MAX_LEN) {
			this.max = MAX_LEN;
		} else if (max < min) {
			this.max = min;
		} else {
			this.max = max;
		}
	}

	public void setMinLen(int min) {

		if (min < 0) {
			this.min = 0;
		} else if (min > max) {
			this.min = max;
		} else {
			this.min = min;
		}
	}

	/**
	 * The font is rebuilt from the current name and size, with only the style swapped between
	 * BOLD|ITALIC and PLAIN.
	 */
	public void setUpdFlg(boolean updFlg) {

		if (updFlg) {
			setFont(
				new Font(
					getFont().getName(),
					Font.BOLD | Font.ITALIC,
					getFont().getSize()));
		} else {
			setFont(
				new Font(
					getFont().getName(),
					Font.PLAIN,
					getFont().getSize()));
		}
		this.updFlg = updFlg;
	}

	public boolean getUpdFlg() {
		return updFlg;
	}

	public void setChkStr(short chkStr) {
		this.chkStr = chkStr;
	}

	public void setUseBlueFont(boolean bflag) {
		bUseBlueFont = bflag;
	}
	public boolean isUseBlueFont() {
		return bUseBlueFont;
	}

	private KeyListener makeLister() {

		return new KeyAdapter() {
			public void keyPressed(KeyEvent e) { textField_keyPressed(e); }
		};
	}

	final void textField_keyPressed(KeyEvent e) {
		
		int keyCode = 0;
		int position = 0;

		if (!isEditable()) {
			e.consume();
			return;
			}

		keyCode = e.getKeyCode();

		if (keyCode == KeyEvent.VK_BACK_SPACE) {

			// Backspace marks the field updated only when a character precedes the caret.
			position = this.getCaretPosition() - 1;
			if (position >= 0) {
				this.setForeground(Color.blue);
				setUpdFlg(true);
			}

		} else if (keyCode == KeyEvent.VK_DELETE) {

			position = this.getCaretPosition();
			// Delete at the end with no selection would remove nothing, so the key is consumed and
			// the state is left unchanged.
			if (position == this.getText().length() && getSelectionStart() == getSelectionEnd()) {

				e.consume();
				return;
			} else {
				this.setForeground(Color.blue);
				setUpdFlg(true);
			}

		} else if (keyCode == KeyEvent.VK_ENTER) {
			e.consume();
			return;
		}
	}

	protected static class EmailDocument extends PlainDocument {

		private final RJEmailPassField passField;


		protected EmailDocument(RJEmailPassField field) {
			
			passField = field;
		}

		/**
		 * Filtering applies only when the attribute set is null. With attributes the text is
		 * inserted unchecked, and j stays 0, so this method does not mark the field updated.
		 */
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

			String workStr = str;
			// number of characters accepted from the inserted text
			int j = 0;
			
			if ((workStr == null) || (workStr.equals(""))) {
				return;
			}

			if (a == null) {
				// The whole insert is refused when the current length is above max.
				if (getLength() > passField.max){
					return;
				}


				for (j = 0; j < workStr.length(); j++) {

					char cCheck = workStr.charAt(j);

					// The rest of the string is dropped at the first rejected character, not
					// skipped. Example: "ab" followed by a non-Basic-Latin character and "cd"
					// inserts only "ab".
					if (Character.UnicodeBlock.of(cCheck) != Character.UnicodeBlock.BASIC_LATIN) {
						workStr = workStr.substring(0, j);
						break;
					}

					// checkLengthOver compares the current length plus the characters accepted so
					// far against max. Example: with max 8 and 6 characters present, j=0 and j=1
					// pass, j=2 gives 8 and stops, so 2 characters are inserted.
					if (checkCharacter(cCheck) != 0 || !checkLengthOver(j)) {
						workStr = workStr.substring(0, j);
						break;
					}
				}
			}

			// After the loop, j equals the number of characters kept, or the full length when none
			// was refused.
			if ((passField.editChk)
				&& (j > 0)) {
				
				if (passField.bUseBlueFont){
					passField.textField.setForeground(Color.blue);	
				}
				
				passField.textField.setUpdFlg(true);	
			}


			super.insertString(offs, workStr, a);
		}

		/**
		 * With chkStr 0 every Basic Latin character passes the class check.
		 */
		public int checkCharacter(char c) {

			int result = 0;

			if (passField.chkStr != 0) {
				result = customCharCheck(c);
			}

			return result;
		}

		public int customCharCheck(char c) {

			// Starts as rejected; any enabled class that matches sets 0, and ALL_MARK and
			// MAIL_MARK are consulted only if nothing matched earlier.
			int result = -1;
			int rslt = -1;
			
			if ((passField.chkStr & ALPHABETIC) == ALPHABETIC) {
				if ( ((c >= 0x61) && (c <= 0x7a)) || ((c >= 0x41) && (c <= 0x5a)) ) {
					result = 0;
				}
			}

			if ((passField.chkStr & NUMERIC) == NUMERIC) {
				if ((c >= 0x30) && (c <= 0x39)) {
					result = 0;
				}
			}

			if ((passField.chkStr & HEXADECIMAL) == HEXADECIMAL) {
				if ( ((c >= 0x61) && (c <= 0x66)) || ((c >= 0x41) && (c <= 0x46)) || ((c >= 0x30) && (c <= 0x39)) ){
					result = 0;
				}
			}

			if ((passField.chkStr & ALL_MARK) == ALL_MARK) {
				if (result != 0) {
					rslt = accountCharCheck(c);
					if (rslt == 0) {
						result = 0;
					}
				}
			}

			if ((passField.chkStr & MAIL_MARK) == MAIL_MARK) {
				if (result != 0) {
					rslt = addressCharCheck(c);
					if (rslt == 0) {
							result = 0;
					}
				}
			}

			return result;
		}

		public int accountCharCheck(char c) {

			// Returns 0 unless the character is in the refused list.
			int result = -1;
			int j = 0;

			boolean bFoundNG = false;
			
			for(j=0; passField.ACCOUNT_NG_CHARACTERS.length > j; j++){
				if(passField.ACCOUNT_NG_CHARACTERS[j] == c){
					bFoundNG = true;
					break;
				}
			}
			if(bFoundNG != true){
				result = 0;
			}

			return result;
		}

		public int addressCharCheck(char c) {

			// Returns 0 only when the character is in the accepted list.
			int result = -1;
			int j = 0;

			boolean bFoundOK = false;
			
			for(j=0; passField.ADDRESS_OK_CHARACTERS.length > j; j++){
				if(passField.ADDRESS_OK_CHARACTERS[j] == c){
					bFoundOK = true;
					break;
				}
			}
			if(bFoundOK == true){
				result = 0;
			}

			return result;
		}

		public boolean checkLengthOver(int addLength) {

			boolean bFlg = true;

			// Uses >= so the insert stops one character before the length would exceed max; the
			// accepted total can reach max but never pass it.
			if (passField.textField.getText().length() + addLength >= passField.max) {
				bFlg = false;
			}

			return bFlg;
		}
		
	}

}
