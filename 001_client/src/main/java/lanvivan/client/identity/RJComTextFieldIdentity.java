/*
 * Text field that keeps a flag saying whether the user has changed its text. A listener on its
 * restricted document sets the flag on each insert and remove. putText raises m_bPut around
 * setText, so text set by the program leaves the flag false.
 */
package lanvivan.client.identity;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * 識別情報(呼び名・連絡先・場所)の入力欄
 * 入力できる文字は表示可能なASCII文字で、最大文字数を超える部分は切り捨てる。
 * 入力・削除で変更ありとなり、putText で設定した文字列は変更なしとする。
 */
public class RJComTextFieldIdentity extends JTextField {

	/** 入力できる文字 (表示可能なASCII文字) */
	static final String EFFECTIVE_CHARACTERS;
	static {
		StringBuffer sb = new StringBuffer();
		// The loop runs from 0x20 to 0x7e inclusive, which gives 95 characters from space to
		// tilde, and it stops when c reaches 0x7f.
		for (char c = 0x20; c <= 0x7e; c++) {
			sb.append(c);
		}
		EFFECTIVE_CHARACTERS = sb.toString();
	}

	/** 変更されたか */
	private boolean m_bUpdFlg = false;
	/** putText 中 */
	private boolean m_bPut = false;
	/** 入力制限 */
	private IdentityDocument m_Document = new IdentityDocument();

	public RJComTextFieldIdentity() {
		super();
		setDocument(m_Document);
		m_Document.addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				changed();
			}
			public void removeUpdate(DocumentEvent e) {
				changed();
			}
			// Attribute changes do not count as edits.
			public void changedUpdate(DocumentEvent e) {
			}
		});
	}

	private void changed() {
		if (!m_bPut) {
			m_bUpdFlg = true;
		}
	}

	/** 最大文字数 */
	public void setMaxLen(int len) {
		m_Document.setStringLengthLimit(len);
	}

	/** 文字列を設定し、変更なしとする */
	public void putText(String text) {
		m_bPut = true;
		// The finally block clears m_bPut even if setText throws, so later typing still marks the
		// field as changed.
		try {
			setText(text);
		} finally {
			m_bPut = false;
		}
		setCaretPosition(0);
		m_bUpdFlg = false;
	}

	public boolean getUpdFlg() {
		return m_bUpdFlg;
	}

	class IdentityDocument extends RestrictDocument {
		public String getEffectiveCharacters() {
			return EFFECTIVE_CHARACTERS;
		}
	}
}
