package lanvivan.client.openldevguard.text;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.StyleConstants;

/**
 * <p>RestrictDocument class implementation file.</p>
 *
 */
public abstract class RestrictDocument extends PlainDocument {

	/**
	 * setting of unrestricted length
	 */
	public final static int NO_LENGTH_LIMIT = 0;

	/**
	 * <p>Constructs an instance of this class.</p>
	 */
	public RestrictDocument() {
		this(NO_LENGTH_LIMIT);
	}

	/**
	 * <p>Constructs an instance of this class.</p>
	 * @param nMaximumLength maximum length of this document(set NO_LENGTH_LIMIT if no this restriction)
	 */
	public RestrictDocument(int nMaximumLength) {
		// Negative values are turned into NO_LENGTH_LIMIT, so zero and any negative number both
		// mean no limit.
		setMaximumLength(nMaximumLength); /* 最大長(NO_LENGTH_LIMITの場合は無制限)を設定する */
	}

	/**
	 * Returns the array of valid characters. This method is called when any of the insertion methods is called.
	 * If there is any incorrect character out of this array, it will be ignored.  
	 * @return valid characters
	 */
	public abstract String getEffectiveCharacters(); /* 有効文字列群を返す */

	/**
	 * This method is called when Document is trying to insert.
	 * If there is any violation of restriction, the string to be inserted to Document object will be
	 * modified.
	 * This method can be called by each method insertString such as insertString(int, String, AttributeSet)
	 * and char[], and also by method replace(int,int,String,AttributeSet).
	 * @param nOffset starting position of string
	 * @param sString string to be inserted
	 * @param attrSet attribute to be added
	 * @exception BadLocationException - nOffset is out of range of Document
	 */
	@Override
	public final void insertString(int nOffset, String sString, AttributeSet attrSet) throws BadLocationException {
		// Text still being composed by an input method bypasses both the character filter and the
		// length limit, so the document can briefly hold characters the filter would reject.
		if( (attrSet != null) && attrSet.isDefined(StyleConstants.ComposedTextAttribute) ){
			/* 変換中のテキストはそのまま挿入する */
			super.insertString(nOffset, sString, attrSet);
		} else if( sString != null ){
			/* 有効文字列群を取得する */
			String sValidChars = getEffectiveCharacters();

			/* 新規文字列を生成する */
			StringBuffer sbNewString = (sValidChars != null ? new StringBuffer() : new StringBuffer(sString));

			/* 有効文字列群による制限を適用する(制限が設定されている場合のみ) */
			if( sValidChars != null ){
				// Characters are kept in their original order; a string with no valid characters
				// leaves an empty buffer and nothing is inserted.
				StringCharacterIterator sciIterator = new StringCharacterIterator(sString);
				for(char ch = sciIterator.first();ch != CharacterIterator.DONE;ch = sciIterator.next()){
					/* 有効文字列には含まれているかぎり追加する */
					if( sValidChars.indexOf(ch) != -1 )
						sbNewString.append(ch);
				}

				/* 長さ指定に制限がある場合は適用する */
				int nCurrentTextLength = getLength();
				// The limit compares the whole current text plus the filtered text, whatever the
				// offset, so inserting in the middle is limited the same way as appending.
				String sCurrentText = getText(0, nCurrentTextLength);
				String sNewText = (new StringBuffer(sCurrentText)).append(sbNewString).toString();
				int nNewTextLength = sNewText.length();
				int nMaxLength = getMaximumLength();
				// Example: limit 5, current length 3, filtered "1234" gives 7 > 5, so only "12" is
				// kept; with current length already 6 the keep count is max(0, -1) = 0.
				if( (nMaxLength != NO_LENGTH_LIMIT) && (nNewTextLength > nMaxLength) ){
					/* 新規文字列から長さ制限分の文字列を取り出す(既に最大長を超えている場合は空) */
					String sTruncatedString = sbNewString.substring(0, Math.max(0, nMaxLength - nCurrentTextLength));

					/* 圧縮された文字列に置き換える */
					sbNewString = new StringBuffer(sTruncatedString);
				}
			}

			/* 正当な文字列がある場合のみ挿入する */
			if( (sbNewString != null) && !sbNewString.equals("") ){
				/* superクラスのメソッドを次処理として呼び出す */
				super.insertString(nOffset, new String(sbNewString), attrSet);
			}
		}
	}

	/**
	 * Change maximum length.
	 * If the length of current string exceeds the maximum length after setting, this string won't
	 * be modified. However, the maximum length to be automatically added to Document will be changed
	 * to this one.
	 * @param nMaximumLength maximum length of this document(set NO_LENGTH_LIMIT if no this restriction)
	 */
	public final void setMaximumLength(int nMaximumLength){
		/* 最大長(NO_LENGTH_LIMITの場合は無制限)が有効範囲外の場合は無制限で設定する */
		miMaximumLength = (nMaximumLength < 0 ? NO_LENGTH_LIMIT : nMaximumLength);
		/* もし既に設定されている文字列が最大長を超えていた場合でも切り捨ては行なわない */
	}

	/**
	 * Get the current maximum length set for this Document.
	 * @return maximum length of this document(If NO_LENGTH_LIMIT, this means no limit for length)
	 */
	public final int getMaximumLength(){
		// Zero here means unlimited, not an empty field.
		return miMaximumLength;
	}

	/*
	 * ------------------------------------------------------------------------------------------
	 * miMaximumLength : 最大長(NO_LENGTH_LIMITの場合は無制限)
	 * ------------------------------------------------------------------------------------------
	 */
	private int miMaximumLength = NO_LENGTH_LIMIT;
}
