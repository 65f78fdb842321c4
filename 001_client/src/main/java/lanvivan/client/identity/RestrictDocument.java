/*
 * Restricts what a Swing text document accepts. insertString drops each character that the
 * subclass's getEffectiveCharacters does not list, then cuts the filtered text so the whole
 * document stays within the length limit. Subclasses supply only the allowed character set; the
 * limit comes from the constructor or from setStringLengthLimit. Text still being composed by an
 * input method skips both checks, and a null character set lets the string through unchanged with
 * no length check at all.
 */
package lanvivan.client.identity;

import java.text.StringCharacterIterator;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.StyleConstants;

/**
 * 機能：文字数並び 或は 有効文字を指定して、Document に文字列設定及び制限を行う。
 * <p>
 * 説明：insertString メソッド で、有効文字以外の文字を取り除き、文字列の制限の長さを越える部分を切り捨てる。
 * 従って、Document で insertString や setText メソッドを使用しても、入力される内容を制限することができる。
 * 文字列の長さの制限を指定しない場合は、文字列の長さに関して制限は行われない。
 */
public abstract class RestrictDocument extends PlainDocument {

    /**
     * 機能：コンストラクタ
     * <p>
     * 説明：文字列の長さ無限で、初期化を行う。
     */
    public RestrictDocument() {
        // Delegates with NO_STRING_LENGTH_LIMIT, so a document built this way never truncates
        // input.
        this(NO_STRING_LENGTH_LIMIT);
    }

    /**
     * 機能：コンストラクタ
     * <p>
     * 説明：文字列の長さを設定して初期化を行う。
     */
    public RestrictDocument(int iStringLengthLimit) {
        // setStringLengthLimit is final, so no subclass override can run here while the subclass
        // part of the object is not yet initialised.
        this.setStringLengthLimit(iStringLengthLimit);
    }

    /**
     * 機能：有効文字列を取得する。
     * <p>
     * 説明：有効文字が指定されている場合には、有効文字セットを有効文字列として返す。
     * 逆に、有効文字を指定していない場合は、null を返す。
     *
     * @return :  取得された有効な文字列、insertString メソッド で使用する。
     *     条件によっては、有効文字を持たない事があるのでチェックが必要。
     */
    public abstract String getEffectiveCharacters();

    /**
     * 機能：文字列制限の長さをセットする。
     * <p>
     * 説明：文字列の制限の長さをセットする。
     */
    public final void setStringLengthLimit(int iStringLengthLimit) {
        miStringLengthLimit = iStringLengthLimit;
    }

    /**
     * 機能：文字列制限の長さを取得する。
     * <p>
     * 説明：文字列制限の長さを取得する。
     */
    public int getStringLengthLimit() {
        int iStringLengthLimit = miStringLengthLimit;
        // Any negative stored value, for example -5, is reported as NO_STRING_LENGTH_LIMIT (-1),
        // so insertString needs to compare against that one constant only.
        if (miStringLengthLimit < 0) {
            iStringLengthLimit = NO_STRING_LENGTH_LIMIT;
        }
        return iStringLengthLimit;
    }

    /**
     * 機能：文字列を追加する。 <br>
     * 説明：指定した文字列をテキスト・フィールドに追加する。 <br>
     * 引数の AttributeSet には ComposedTextAttribute のキーが登録されている場合がある。
     * その場合は、日本語入力モジュールによる入力中の場合であり、メモリ上はアトリビュートを持ったまま文字がある状態である。
     * （アトリビュートが登録されていない場合は、すでに文字列として確定された状態である。）
     * その場合は、文字列チェックをは行わない。日本語入力モジュールが入力された文字列を処理する。
     */
    public void insertString(
        int offset,
        String str,
        AttributeSet a)
        throws javax.swing.text.BadLocationException {

        // 確定文字列か日本語入力中かを確認する。
        if ((a == null) || (!a.isDefined(StyleConstants.ComposedTextAttribute))) {

            // 以下、日本語入力中の場合以外は親クラスのメソッドを呼びだし処理を進める。
            String sEffectiveCharacters = getEffectiveCharacters();
            StringBuffer sbAdd = null;

            // Length checking lives only inside this branch, so when getEffectiveCharacters
            // returns null the text is inserted whole, whatever its length.
            if (sEffectiveCharacters != null) {
                // 有効な文字列があるの場合
                sbAdd = new StringBuffer();
                StringCharacterIterator s = new StringCharacterIterator(str);
                // Keeps the allowed characters in their original order; a character missing from
                // the set is dropped on its own rather than rejecting the whole string.
                for (char ch = s.first(); ch != StringCharacterIterator.DONE; ch = s.next()) {
                    if (sEffectiveCharacters.indexOf(ch) != -1) {
                        sbAdd.append(ch);
                    }
                }

                // 現在の文字列と追加部分を合わせた文字数を取得
                int iLength = getLength();
                // The combined length is the current text plus only the filtered addition,
                // whatever the offset, so inserting in the middle is limited the same way as
                // appending.
                String sOriginal = getText(0, iLength);
                StringBuffer sbNew = new StringBuffer(sOriginal).append(sbAdd);
                int iStrLen = sbNew.toString().length();

                // 制限を越えたかどうか
                int iStringLengthLimit = getStringLengthLimit();
                if ((iStringLengthLimit != NO_STRING_LENGTH_LIMIT) && (iStrLen > iStringLengthLimit)) {
                    // 制限を越えた
                    int iRestLen = iStringLengthLimit - iLength;
                    // Example: limit 5, current text "123", digits allowed, inserted "4a56": the
                    // filtered text is "456", the combined length 6 exceeds 5, the rest is 5 - 3 =
                    // 2, so "45" is inserted.
                    String sAddStr = sbAdd.substring(0, iRestLen);
                    sbAdd = new StringBuffer(sAddStr);
                }
            } else {
                // 有効な文字列なし、全て受け付ける
                sbAdd = new StringBuffer(str);
            }

            // 文字列チェック済み、挿入
            if ((sbAdd != null) && (sbAdd.length() > 0)) {
                // Skips the parent call when filtering removed every character, so an insertion
                // with no allowed characters leaves the document untouched.
                super.insertString(offset, new String(sbAdd), a);
            }
        } else {
            // メモリ上のアトリビュート付き文字列処理、すなわち処理中の処理
            super.insertString(offset, str, a);
        }
    }

    /** 文字列の長さの制限無し */
    final static public int NO_STRING_LENGTH_LIMIT = -1;

    /** 文字列の制限の長さ */
    private int miStringLengthLimit;
}
