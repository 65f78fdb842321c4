/*
 * An editable combo box whose editor document filters every insert. Text is accepted only if the
 * resulting length stays within max and every character belongs to a class enabled in the chkStr
 * bit mask; when the mask is 0, any character is allowed. setMaxLen and setMinLen keep 0 ≤ min ≤
 * max ≤ MAX_LEN. setUpdFlg marks the edited state with a bold-italic font. setWinLike sets a
 * static flag that all instances share and attaches a key listener to this box.
 */
package lanvivan.client.ua.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyListener;
import java.io.UnsupportedEncodingException;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import lanvivan.client.com.RJComCBox;

/**
 * コンボボックスの共通クラス。
 *
 */
public class RJUAComb extends RJComCBox {

	/** 有効/無効 */
	public static final boolean ON = true, OFF = false;

	/////////////////////////////////////////////////
	// フォーマット
	/** 入力可能文字：英字、数字、16進数、”-”、”.”、”：” */
	public static final short ALPHABETIC = 1, NUMERIC = 1<<1, HEXADECIMAL = 1<<2, HYPHEN = 1<<6, PERIOD = 1<<7, COLON=1<<8;

	/**
	 * Upper limit and default for max; setMaxLen clamps larger requests down to it.
	 */
	static final int MAX_LEN = 65536;

	/**
	 * When true, each accepted character turns the editor text blue.
	 */
	private boolean  editChk = false;
	private boolean updFlg = false;

	private int min = 0;
	private int max = MAX_LEN;
	/**
	 * Bit mask built from ALPHABETIC through COLON; 0 turns character filtering off.
	 */
	private short chkStr = 0;
	private RJUAPassField textField;
	private KeyListener keyListener = null;

	/**
	 * Static, so calling setWinLike on one box enables the selectAll in addItems(items, item) for
	 * every instance. cutWinLike clears the flag for all of them but leaves the attached listeners
	 * in place.
	 */
	static boolean WinLike = false;

	/**
	 * Field initializers run after super(), so the editor already exists; these fields keep the
	 * editor that is present at construction.
	 */
	ComboBoxEditor cbe = getEditor();
	JTextField m_textField = (JTextField) getEditor().getEditorComponent();

	public RJUAComb() {
		super();
		// Installing the custom document routes every typed or pasted insert through
		// WholeNumberDocument.insertString.
		m_textField.setDocument(new WholeNumberDocument(this));
	}

	/**
	 * Compares at most len US-ASCII bytes and returns -1 or 1 at the first differing byte,
	 * otherwise 0. For example, ("abc", "abd", 3) returns -1 at index 2, while ("ab", "abc", 5)
	 * returns 0 because len becomes 2.
	 */
	private int strncmp(final String left, final String right, int len) {

		byte[] left_ary = null;
		byte[] right_ary = null;

		if ( left.length() < len ) {
			len = left.length();
		} else if (right.length() < len ) {
			len = right.length();
		}

		try {
			left_ary = left.getBytes("US-ASCII");
			right_ary = right.getBytes("US-ASCII");
			for(int i = 0; i < len; i++) {
				if ( left_ary[i] < right_ary[i] ) {
					return -1;
				} else if ( left_ary[i] > right_ary[i] ) {
					return 1;
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Each call adds another WinLikeKeyListener, so repeated calls stack listeners.
	 */
	public void 	setWinLike() {

		WinLike = true;
		((JTextField) cbe.getEditorComponent()).addKeyListener(
				new WinLikeKeyListener( this ));
	}

	public void cutWinLike() { WinLike = false; }

	public void addItems( final String[] items ) {

		for(int i =0; i < items.length; ++i) {
			addItem( items[i] );
		}
	}

	/**
	 * The item is added first and then selected. When WinLike is on, its text is selected, so the
	 * next keystroke replaces it.
	 */
	public void addItems( final String[] items, final String item ) {

		addItem( item );

		for(int i =0; i < items.length; ++i) {
			addItem( items[i] );
		}

		setSelectedItem( item );

		if (WinLike) {
			cbe.selectAll();
		}
	}

	public void setFocus() {
		cbe.selectAll();
		grabFocus();
	}

	public String getText() { return (String) cbe.getItem(); }
	public void setText( String txt) { setSelectedItem( txt ); }
	/**
	 * The new font keeps the current name and size and changes only the style.
	 */
	public void setUpdFlg( boolean upd_flg ) {

		if(upd_flg){
			setFont(new Font( getFont().getName(), Font.BOLD|Font.ITALIC, getFont().getSize() ) );
		}else{
			setFont(new Font( getFont().getName(), Font.PLAIN, getFont().getSize() ) );

		}
		updFlg = upd_flg;
	}

	protected static class WholeNumberDocument extends PlainDocument {

		private final RJUAComb comb;

		protected WholeNumberDocument(final RJUAComb _comb) {
			comb = _comb;
		}

		public void insertString(int offs, final String str, final AttributeSet a)
				throws BadLocationException
		{
			// If the field is missing or the text is null, nothing is inserted.
			if ( comb.m_textField == null || str == null)
				return;

			// The whole insert is rejected rather than truncated. With max 8 and 6 characters
			// present, a 3-character paste inserts nothing.
			if ( comb.m_textField.getText().length() + str.length() > comb.max ) {
				return;
			}

			char[] upper = str.toCharArray();
			char[] lower = new char[upper.length];

			int i=0, j=0;
			for (i=0; i<lower.length; i++){
				boolean isNumeric = false;
				if ( comb.chkStr == 0 ) {
					isNumeric = true;
				} else {
					// The enabled classes are OR-ed per character. With chkStr = HEXADECIMAL|COLON
					// (260), 'A' and ':' pass, but 'g' fails.
					if ( ((comb.chkStr&ALPHABETIC) == ALPHABETIC) ) {
						if((upper[i]>='a' && upper[i]<='z') || (upper[i]>='A' && upper[i]<='Z')) {
							isNumeric = true;
						}
					}
					if ( ((comb.chkStr & NUMERIC) == NUMERIC) ) {
						if(upper[i]>='0' && upper[i]<='9'){
							isNumeric = true;
						}
					}
					if (((comb.chkStr & HEXADECIMAL) == HEXADECIMAL) ) {
						if((upper[i]>='a' && upper[i]<='f') || (upper[i]>='A' && upper[i]<='F') || (upper[i]>='0' && upper[i]<='9')){
							isNumeric = true;
						}
					}
					if (((comb.chkStr & HYPHEN) == HYPHEN) ) {
						if(upper[i] == '-'){
							isNumeric = true;
						}
					}
					if (((comb.chkStr & PERIOD) == PERIOD) ) {
						if(upper[i] == '.'){
							isNumeric = true;
						}
					}
					if (((comb.chkStr & COLON) == COLON) ) {
						if(upper[i] == ':'){
							isNumeric = true;
						}
					}
				}

				// j counts the accepted characters, so i == j after the loop means none was
				// rejected.
				if (isNumeric) {
					lower[j++] = upper[i];
					if (comb.editChk) {
						comb.m_textField.setForeground(Color.blue);
					}
				}
			}
			// 全ての文字が許可された場合のみ挿入する
			if (i == j) {
				super.insertString(offs, new String(lower,0,j), a);
			}
		}
	}

	/**
	 * With min 4, setMaxLen(2) gives max 4, and setMaxLen(70000) gives 65536.
	 */
	public void setMaxLen(int len) {
		if ( len > MAX_LEN) {
			max = MAX_LEN;
		} else if ( len < min ) {
			max = min;
		} else {
			max = len;
		}
	}

	/**
	 * min is not read by insertString; it only serves as the floor that setMaxLen clamps to.
	 */
	public void setMinLen(int len) {
		if ( len < 0) {
			min = 0;
		} else if ( len > max ) {
			min = max;
		} else {
			min = len;
		}
	}

	/** 文字列の正当性のチェック */
	public void setChkStr(final short chkStr) {
		this.chkStr = chkStr;
	}

}
