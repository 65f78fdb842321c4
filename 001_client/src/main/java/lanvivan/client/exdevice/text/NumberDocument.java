/*
 * Supplies the decimal digit set to RestrictDocument, so inserted text is stripped of everything
 * but 0–9 and then cut to the length limit; the no-argument constructor leaves the length
 * unlimited.
 */
package lanvivan.client.exdevice.text;

/**
 *
 * <B>数字文字列のJTextField用ドキュメント（ビューモジュール）作成クラス。</B>
 */
public class NumberDocument extends RestrictDocument {

    /**
     * コンストラクタ。
     */
    public NumberDocument() {
        this(RestrictDocument.NO_STRING_LENGTH_LIMIT);
    }

    /**
     * 文字列長制限をかけるためのコンストラクタ。
     * <P>引数に負数を設定すると無制限になります。</P>
     * @param stringLengthLimit 文字列長制限
     */
    public NumberDocument(final int stringLengthLimit) {
        super(stringLengthLimit);
    }

    /**
     * 有効文字列(0～9の文字列)の取得。
     * @return 有効な文字列<br>
     * ({@link lanvivan.client.exdevice.text.RestrictDocument } )
     */
    public String getEffectiveCharacters() {
        return "0123456789";
    }
}
