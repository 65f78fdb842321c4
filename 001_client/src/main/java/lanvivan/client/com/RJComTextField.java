/*
 * Text field whose document rejects a whole insertion if it contains a disallowed character or
 * would exceed the maximum length. It also tracks a modified flag, shown as blue bold italic text
 * when editChk is set. putText loads text without these checks and clears the flag.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 入力文字を制限するテキストフィールド
 * 入力可能文字(chkStr)のビット: 0x0001 英字、0x0002 数字、0x0004 16進数、
 * 0x0008 空白と"_"、0x0010 空白、0x0020 "_"、0x0040 "-"、0x0080 "."、0x0100 ":"。
 * 0 は制限なし。
 */
public class RJComTextField extends JTextField {

	static final int MAX_LEN = 65536;

	// 入力可能文字
	protected short m_sChkStr = 0;
	// 最大桁数
	protected int m_iMaxLen = MAX_LEN;
	// 変更表示を行うか
	protected boolean m_bEditChk = false;
	// 変更されたか
	protected boolean m_bUpdFlg = false;
	// putText 中 (文字チェックしない)
	private boolean m_bPut = false;

	public RJComTextField() {
		this((short)0, false);
	}

	public RJComTextField(short sChkStr) {
		this(sChkStr, false);
	}

	/**
	 * @param sChkStr 入力可能文字
	 * @param editChk 入力時に変更表示(青字・太字斜体)にするか
	 */
	public RJComTextField(short sChkStr, boolean editChk) {
		super();
		m_sChkStr = sChkStr;
		m_bEditChk = editChk;
		setDocument(new RJComTextDocument());
		setFont(RJComFont.itemFont);
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				int kc = e.getKeyCode();
				// Deletions never pass through insertString, so Backspace and Delete mark the
				// field as modified here.
				if (isEditable() && (kc == KeyEvent.VK_BACK_SPACE || kc == KeyEvent.VK_DELETE)) {
					setUpdFlg(true);
				}
			}
		});
	}

	public void setChkStr(short sChkStr) {
		m_sChkStr = sChkStr;
	}

	public void setMaxLen(int len) {
		// Lengths above MAX_LEN are capped, and negative lengths become 0, which then blocks all
		// typed input.
		m_iMaxLen = (len > MAX_LEN) ? MAX_LEN : Math.max(len, 0);
	}

	/**
	 * 文字チェックをせずに文字列を設定し、未変更状態にする
	 */
	public void putText(String text) {
		m_bPut = true;
		try {
			// The flag is cleared in the finally block, so the checks resume even if setText
			// throws.
			setText(text);
		} finally {
			m_bPut = false;
		}
		// The caret is moved to 0 so that long text shows from its start.
		setCaretPosition(0);
		setUpdFlg(false);
	}

	/**
	 * 変更状態の設定 (editChk指定時のみ表示を変える)
	 */
	public void setUpdFlg(boolean upd) {
		// The appearance changes only when the flag actually flips, because the font is derived
		// from the current font each time.
		if (m_bEditChk && upd != m_bUpdFlg) {
			Font f = getFont();
			setFont(f.deriveFont(upd ? (Font.BOLD | Font.ITALIC) : Font.PLAIN));
			setForeground(upd ? Color.blue : Color.black);
		}
		m_bUpdFlg = upd;
	}

	public boolean getUpdFlg() {
		return m_bUpdFlg;
	}

	/**
	 * 入力可能文字か
	 */
	protected boolean isValidChar(char c) {
		short s = m_sChkStr;
		if (s == 0) return true;
		boolean alpha = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
		boolean digit = (c >= '0' && c <= '9');
		boolean hex = digit || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
		// The bits combine by OR: 0x0042 accepts digits and "-", so "12-3" passes but "12.3" does
		// not.
		return ((s & 0x0001) != 0 && alpha)
			|| ((s & 0x0002) != 0 && digit)
			|| ((s & 0x0004) != 0 && hex)
			|| ((s & 0x0008) != 0 && (c == ' ' || c == '_'))
			|| ((s & 0x0010) != 0 && c == ' ')
			|| ((s & 0x0020) != 0 && c == '_')
			|| ((s & 0x0040) != 0 && c == '-')
			|| ((s & 0x0080) != 0 && c == '.')
			|| ((s & 0x0100) != 0 && c == ':');
	}

	/**
	 * 入力文字をチェックするドキュメント
	 * 許可されない文字を含む入力、最大桁数を超える入力は受け付けない。
	 */
	class RJComTextDocument extends PlainDocument {
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			if (str == null) return;
			if (!m_bPut) {
				// For example, with a maximum length of 8 and 6 characters present, a pasted
				// string of 3 characters is dropped entirely, not truncated.
				if (getLength() + str.length() > m_iMaxLen) return;
				for (int i = 0; i < str.length(); i++) {
					if (!isValidChar(str.charAt(i))) return;
				}
			}
			super.insertString(offs, str, a);
			if (!m_bPut && str.length() > 0) {
				setUpdFlg(true);
			}
		}
	}
}
