/*
 * Supplies the hexadecimal character set to RestrictDocument, whose insertString keeps only
 * characters found in the returned string, so a field using this document accepts 0–9, A–F and
 * a–f, optionally capped in length.
 */
package lanvivan.client.exdevice.text;

/**
 *
 * <B>16進数文字列のJTextField用ドキュメント(ビューモジュール)クラス。</B>
 */
public class HexNumberDocument extends RestrictDocument {

    /**
     * コンストラクタ。
     */
    public HexNumberDocument() {
        this(RestrictDocument.NO_STRING_LENGTH_LIMIT);
    }

    /**
     * 文字列長制限をかけるためのコンストラクタ。
     * <P>引数に負数を設定すると無制限になります。</P>
     * @param stringLengthLimit 文字列長制限
     */
    public HexNumberDocument(final int stringLengthLimit) {
        super(stringLengthLimit);
    }

    /**
     * 有効文字列(0～9と、A～Fとa～fの文字列)を取得する。
     * @return 有効な文字列<br>
     * ({@link lanvivan.client.exdevice.text.RestrictDocument})
     */
    public String getEffectiveCharacters() {
        return "0123456789ABCDEFabcdef";
    }
}
