/*
 * Filters text inserted into a Swing plain document. Subclasses name the allowed characters
 * through getEffectiveCharacters, and insertString drops every other character, then trims what
 * remains so the whole document stays within an optional length limit. The limit lives in one
 * field set through setStringLengthLimit, where any negative value means unlimited.
 */
package lanvivan.client.exdevice.text;

import java.text.StringCharacterIterator;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.StyleConstants;

/**
 *
 * <B>JTextField用ドキュメント(ビューモジュール)親クラス。有効文字制限が設定できる。</B>
 */
public abstract class RestrictDocument extends PlainDocument {

    /** 文字列長無制限定数 */
    public static final int NO_STRING_LENGTH_LIMIT = -1;

    /** 文字列長制限 */
    private int limit;

    /**
     * コンストラクタ。
     */
    public RestrictDocument() {
        this(RestrictDocument.NO_STRING_LENGTH_LIMIT);
    }

    /**
     * 文字列長制限をかけるためのコンストラクタ。
     * <P>引数に負数を設定すると無制限になります。</P>
     * @param stringLengthLimit 文字列長制限
     */
    public RestrictDocument(final int stringLengthLimit) {
        setStringLengthLimit(stringLengthLimit);
    }

    /**
     * 挿入文字列を文字列のドキュメントモデルに追加する。
     * 実装の詳細については、{@link javax.swing.text.Document }解説を参照。
     * @param  offset オフセット値
     * @param  str    文字列
     * @param  attr   文書属性
     * @exception BadLocationException 文字取得失敗時
     */
    public void insertString(final int offset, final String str,
                             final AttributeSet attr)
            throws BadLocationException {
        // Text marked as input-method composed text is inserted unchanged, skipping both the
        // character filter and the length limit.
        if (null != attr && attr.isDefined(StyleConstants.ComposedTextAttribute)) {
            super.insertString(offset, str, attr);
        } else {
            String effChrs = getEffectiveCharacters();
            StringBuffer strBuff = null;
            StringBuffer tempBuff = null;
            // When getEffectiveCharacters returns null, neither the character filter nor the
            // length limit applies, and str is inserted whole.
            if (null != effChrs) {
                strBuff = new StringBuffer();
                for (StringCharacterIterator it =
                         new StringCharacterIterator(str);
                     it.current() != StringCharacterIterator.DONE;
                     it.next()) {
                    if (effChrs.indexOf(it.current()) != -1) {
                        strBuff.append(it.current());
                    }
                }

                int lengthLimit = getStringLengthLimit();
                boolean isNoLimit =
                        (lengthLimit == RestrictDocument.NO_STRING_LENGTH_LIMIT);
                // Worked example for NumberDocument with limit 4 and document "12": inserting
                // "a3b4c5" filters to "345", the combined "12345" has length 5 > 4, so only the
                // first 4 − 2 = 2 characters, "34", are inserted.
                if (!isNoLimit) {
                    int originalLength = getLength();
                    tempBuff = new StringBuffer(getText(0, originalLength) +
                                                              strBuff.toString());
                    if (tempBuff.length() > lengthLimit) {
                        strBuff = new StringBuffer(strBuff
                                .substring(0,
                                                 lengthLimit -
                                                 originalLength));
                    }
                }
            } else {
                strBuff = new StringBuffer(str);
            }
            // Input that filters down to nothing causes no insertion at all, so the document is
            // left untouched.
            if (!"".contentEquals(strBuff) ) {
                super.insertString(offset, strBuff.toString(), attr);
            }
        }
    }

    /**
     * 有効文字列の取得。各継承クラスにより異なる。
     * @return 有効な文字列<br>
     */
    public abstract String getEffectiveCharacters();

    /**
     * 文字列長制限を設定する。
     * @param stringLengthLimit 文字列長
     */
    public void setStringLengthLimit(final int stringLengthLimit) {
        // Values below -1 are normalised to NO_STRING_LENGTH_LIMIT, so -5 and -1 both mean
        // unlimited; 0 and above are kept as the cap.
        if (stringLengthLimit < RestrictDocument.NO_STRING_LENGTH_LIMIT) {
            this.limit = RestrictDocument.NO_STRING_LENGTH_LIMIT;
        } else {
            this.limit = stringLengthLimit;
        }
    }

    /**
     * 文字列長制限の取得。
     * <P>RestrictDocument.NO_STRING_LENGTH_LIMIT(-1)が返却された場合は、
     * 文字列長は無制限です。</P>
     * @return int 文字列長制限
     */
    public int getStringLengthLimit() {
        return this.limit;
    }
}
