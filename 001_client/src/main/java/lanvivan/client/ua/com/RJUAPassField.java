/*
 * Password field that filters typed or pasted characters against a bit mask and a maximum length,
 * and shows edits by turning the text blue and bold-italic. Each constructor attaches a custom
 * document that checks every insertion against the owner's mask and length fields. An insertion is
 * either applied whole or dropped whole. When change tracking is on, a key listener marks
 * deletions the same way, and putText loads a value and clears the mark, so getUpdFlg tells
 * callers whether the user has changed the value since the last putText.
 */
package lanvivan.client.ua.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPasswordField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class RJUAPassField extends JPasswordField {
	public static final boolean ON = true;
	public static final boolean OFF = false;

	/**
	 * Each constant is a mask that matches only when chkStr holds all of its bits, so masks can be
	 * combined with OR. For example, ALPHABETIC | NUMERIC (0x0003) accepts "a1" but rejects "a-"
	 * entirely.
	 */
	public static final short ALPHABETIC = (short)0x0001;
	public static final short NUMERIC = (short)0x0002;
	public static final short HEXADECIMAL = (short)0x0004;
	public static final short SPACE_UBAR = (short)0x0008;
	public static final short SPACE = (short)0x0010;
	public static final short UNDERBAR = (short)0x0020;
	public static final short HYPHEN = (short)0x0040;
	public static final short PERIOD = (short)0x0080;
	public static final short COLON = (short)0x0100;
	public static final short PURAS = (short)0x0101;
	public static final short ATTMAKE = (short)0x0102;
	public static final short EQUAL = (short)0x0108;
	public static final short SLASH = (short)0x0110;
	public static final short KAKKOSTART = (short)0x0120;
	public static final short KAKKOEND = (short)0x0140;
	public static final short CANMA = (short)0x0180;
	public static final short UPBAR = (short)0x0200;
	/**
	 * Upper bound for the maximum length; setMaxLen clamps anything larger to this.
	 */
	static final int MAX_LEN = 65536;

	private boolean editChk = OFF;
	private boolean updFlg = OFF;

	private Toolkit toolkit;
	private int min   = 0;
	private int max   = MAX_LEN;
	/**
	 * Character filter mask; zero accepts every character.
	 */
	private short chkStr  = 0x0000;
	private RJUAPassField textField;
	/**
	 * Built on first need by setEditChk and kept so the same listener can later be removed.
	 */
	private KeyListener keyListener = null;

	//コンストラクタ
	public RJUAPassField(){
		super();
		setDocument( new WholeNumberDocument( this ) );
		textField = this;
	}

	//コンストラクタ
	public RJUAPassField(short sChkStr){
		super();
		setChkStr(sChkStr);
		setDocument( new WholeNumberDocument( this ) );
		textField = this;
	}

	/**
	 * コンストラクタ 該当変更されたかどうか判定するRJUAPassFieldのインスタンスを生成します。
	 * @param sChkStr 入力文字の制限
	 * @param editChk 該当変更されたかどうかの判定フラグ
	 */
	public RJUAPassField(short sChkStr , boolean editChk){
		super();
		setChkStr(sChkStr);
		setDocument( new WholeNumberDocument( this ) );
		textField = this;
		setEditChk( editChk );
	}

	//キー情報受渡
	final void textField_keyPressed( KeyEvent e ) {
		if( ! isEditable() ) {
			e.consume();
			return;
		}else{
			int kc = e.getKeyCode();
			if( kc == 8 ) {    //BackSpaceキー
				if( getCaretPosition() - 1 >= 0 ) {
					setForeground(Color.blue);
					setUpdFlg( ON );
				}
				return;
			}else if( kc == 127 ) {    // Deleteキー
				if( getCaretPosition() == getPassword_String(getPassword()).length() && getSelectionStart() == getSelectionEnd() ){
					e.consume();
					return;
				}else{
					setForeground(Color.blue);
					setUpdFlg( ON );
				}
				return;
			}else if( kc == 10 ) {    // Enterキー
				// Consuming Enter here keeps the field's own Enter key binding from running.
				e.consume();
				return;
			}
		}
	}

	/**
	 *　指定文字列のセット
	 * @param text セット文字列
	 */
	public void putText(String text) {

		// setText goes through the filtering document, so with tracking on it would mark the field
		// as changed. Resetting the flag and colour afterwards makes the loaded value count as
		// unchanged. Text that is longer than max or holds a disallowed character is not inserted,
		// which leaves the field empty.
		setText( text );
		setCaretPosition( 0 );
		setUpdFlg( OFF );
		textField.setForeground(Color.black);
	}
	/**
	 * Rebuilds the font from the current name and size, bold-italic for ON and plain for OFF, then
	 * stores the flag.
	 */
	public void setUpdFlg( boolean upd ) {

		if( upd == ON ) {
			this.setFont(new Font(this.getFont().getName(), Font.BOLD | Font.ITALIC, this.getFont().getSize()));
		} else {
			this.setFont(new Font(this.getFont().getName(), Font.PLAIN, this.getFont().getSize()));
		}
		this.updFlg = upd;
	}
	public boolean getUpdFlg() {
		return updFlg;
	}
	/**
	 * Builds a String one character at a time; an empty array gives "".
	 */
	public static String getPassword_String( char[] ch ){
		String str = "";
		for(int i=0;i<ch.length;i++)
			str += ch[i];
		return str;
	}
	/**
	 * Same as the static form, applied to the field's current password.
	 */
	public String getPassword_String(){
		String str = "";
		char[] ch = this.getPassword();
		for(int i=0;i<ch.length;i++)
			str += ch[i];
		return str;
	}
	/**
	 * Document that applies each insertion only if the result fits within max and every character
	 * is allowed by the owner's mask.
	 */
	protected static class WholeNumberDocument extends PlainDocument {
		private final RJUAPassField owner;
		protected WholeNumberDocument( RJUAPassField owner ) {
				this.owner = owner;
		}

		// 入力文字がすべて許可された場合のみ挿入する
		public void insertString( int offs, String source_str, AttributeSet a ) throws BadLocationException {

			// Each constructor sets the self reference after setDocument, so inserts before then
			// are ignored, and so is a null string. An insert that would push the length past max
			// is dropped whole, for example 3 characters into a 9-character password with max 10.
			if( (owner.textField == null) || (source_str == null) )	return;
			else if( (getPassword_String(owner.textField.getPassword()).length() + source_str.length() > owner.max) ) return;
			{
				// Allowed characters are copied into target_c at index j, so j counts accepted
				// characters while i counts all of them.
				char[] source_c = source_str.toCharArray();
				char[] target_c = new char[source_c.length];

				int i = 0, j = 0;
				for( ; i < target_c.length; i++ ) {
					boolean f = false;

					if(owner.chkStr==0){
						f = true;
					}else{
						// 半角英字
						if( ((owner.chkStr  & 0x0001) == 0x0001) && (
								( ( source_c[ i ] >= 'a' ) && ( source_c[ i ] <= 'z' ) ) ||
								( ( source_c[ i ] >= 'A' ) && ( source_c[ i ] <= 'Z' ) ) ) )	f = true;
						// 半角数字
						if( ((owner.chkStr  & 0x0002) == 0x0002) && (
								( ( source_c[ i ] >= '0' ) && ( source_c[ i ] <= '9' ) ) ) )	f = true;
						// 半角16進数(英数字)
						if( ((owner.chkStr  & 0x0004) == 0x0004) && (
								( ( source_c[ i ] >= 'a' ) && ( source_c[ i ] <= 'f' ) ) ||
								( ( source_c[ i ] >= 'A' ) && ( source_c[ i ] <= 'F' ) ) ||
								( ( source_c[ i ] >= '0' ) && ( source_c[ i ] <= '9' ) ) ) )	f = true;
						// 半角スペース・アンダーバー
						if( ((owner.chkStr  & 0x0008) == 0x0008) && (
								( source_c[ i ] == ' ' ) || ( source_c[ i ] == '_' ) ) )	f = true;
						// 半角スペース
						if( ((owner.chkStr  & 0x0010) == 0x0010) && (
								( source_c[ i ] == ' ' ) ) )	f = true;
						// 半角アンダーバー
						if( ((owner.chkStr  & 0x0020) == 0x0020) && (
								( source_c[ i ] == '_' ) ) )	f = true;
						// 半角ハイフォン
						if( ((owner.chkStr  & 0x0040) == 0x0040) && (
								( source_c[ i ] == '-' ) ) )	f = true;
						// 半角ピリオド
						if( ((owner.chkStr  & 0x0080) == 0x0080) && (
								( source_c[ i ] == '.' ) ) )	f = true;
						// 半角コロン
						if( ((owner.chkStr  & 0x0100) == 0x0100) && (
								( source_c[ i ] == ':' ) ) )	f = true;
						// 半角プラス
						if( ((owner.chkStr  & 0x0101) == 0x0101) && (
								( source_c[ i ] == '+' ) ) )	f = true;
						// 半角アットマーク
						if( ((owner.chkStr  & 0x0102) == 0x0102) && (
								( source_c[ i ] == '@' ) ) )	f = true;
						// "="
						if( ((owner.chkStr  & 0x0108) == 0x0108) && (
								( source_c[ i ] == '=' ) ) )	f = true;
						// "/"
						if( ((owner.chkStr  & 0x0110) == 0x0110) && (
									(  source_c[ i ] == '/' ) )) f = true;
						// "["
						if( ((owner.chkStr  & 0x0120) == 0x0120) && (
									(  source_c[ i ] == '[' ) )) f = true;
						// "]"
						if( ((owner.chkStr  & 0x0140) == 0x0140) && (
									(  source_c[ i ] == ']' ) )) f = true;
						// ","
						if( ((owner.chkStr  & 0x0180) == 0x0180) && (
									(  source_c[ i ] == ',' ) )) f = true;
						// "~"
						if( ((owner.chkStr  & 0x0200) == 0x0200) && (
									(  source_c[ i ] == '~' ) )) f = true;
					}
					if( f == true ) {
						target_c[ j ] = source_c[ i ];
						j++;
					}
				}

				// i equals j only when every character passed, so one rejected character drops the
				// whole insert instead of keeping the allowed ones. For "ab-" with ALPHABETIC
				// only, j ends at 2 while i is 3, and nothing is inserted.
				if( i == j ) {
					super.insertString( offs, new String( target_c, 0, j ), a );
					// The blue, bold-italic "changed" look is applied only when text is added.
					if( j > 0 && owner.editChk == ON ){
						owner.textField.setForeground(Color.blue);
						owner.textField.setUpdFlg( ON );
					}
				}
			}
		}
	}
	//RJUAPassField 該当変更されたかどうかの判定フラグをセット
	public void setEditChk( boolean editChk) {
		// Turning tracking on builds the key listener once and attaches it. Turning it off
		// detaches it; if none was ever built, the null passed to removeKeyListener is ignored by
		// AWT. The document reads editChk on every insert, so the new setting applies at once.
		this.editChk = editChk;
		if(this.editChk) {
			if(keyListener == null)
				keyListener = makeLister();
			this.addKeyListener(keyListener);
		} else
			this.removeKeyListener(keyListener);
	}
	/**
	 * Keeps max between min and MAX_LEN; with min 4, setMaxLen(2) sets max to 4. Only max is
	 * checked by the document.
	 */
	public void setMaxLen( int l ) {
		if(l > MAX_LEN) max = MAX_LEN;
		else if(l < min) max = min;
		else max = l;
	}
	/**
	 * Keeps min between 0 and max; setMinLen(-1) gives 0.
	 */
	public void setMinLen( int l ) {
		if(l < 0) min = 0;
		else if(l > max) min = max;
		else min = l;
	}
	public void setChkStr( short s ) {
		chkStr = s;
	}
	/**
	 * Adapter forwarding each key press to textField_keyPressed.
	 */
	private KeyListener makeLister( ) {
		return new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				textField_keyPressed(e);
			}
		};
	}
}
