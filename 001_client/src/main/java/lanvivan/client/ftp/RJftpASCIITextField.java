/*
 * Text field that remembers the value last given to setText and shows in bold italic, in the
 * modified colour, whenever its content differs from that value or editing has been forced.
 * setText swaps the text with its own listeners detached and resets the look; document events call
 * update, which recomputes the change status. The nested document admits only Basic Latin
 * characters and stops input once the length reaches the column count.
 */
package lanvivan.client.ftp;

import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcConst;

/**
 *
 * <B>ASCII文字列JTextField入力用クラス。</B>
 *
 */
public class RJftpASCIITextField extends JTextField
        implements RJftpDef, DocumentListener, FocusListener {

    /** 初期設定値の文字列 */
    private String init_str = "";

    private NumberFormat integerFormatter;
    /**
     * forceEdit makes chgSts report a change even when the text equals init_str.
     */
    boolean forceEdit = false;

    /**
     * コンストラクタ。
     */
    public RJftpASCIITextField() {
        this(10);
    }
    /**
     * コンストラクタ。
     * @param columns カラム数
     */
    public RJftpASCIITextField(final int columns) {
        this(columns, null);
    }

    /**
     * コンストラクタ。
     * @param columns カラム数
     * @param text 初期設定値の文字列
     */
    public RJftpASCIITextField(final int columns, final String text) {
        super(columns);

        integerFormatter = NumberFormat.getNumberInstance();
        integerFormatter.setParseIntegerOnly(true);

        // 初期値を入力
        setText(text);

        getDocument().addDocumentListener(this);
        addFocusListener(this);
    }

    /**
     * ドキュメントモデル返却。
     * @returns モデル
     */
    protected Document createDefaultModel() {
        return new NumberDocument(this);
    }

    /**
     * ASCII文字入力長チェック。
     * @param width 入力長
     * @returns 入力長超えならtrue、それ以外ならfalse
     */
    private boolean checkWidth(final int width) {
        boolean ret = false;
        // The length is that of the document text before the pending insertion, so the total never
        // goes past the column count.
        if (this.getText().length() + width >= getColumns()) {
            ret = true;
        }
        return ret;
    }

    /**
     * 入力文字列イタリック変更処理。
     * @param bl_flag boolean型値
     */
    public void setItalic(final boolean bl_flag) {
        if (bl_flag) {
            setFont(new java.awt.Font(null, Font.BOLD | Font.ITALIC, 12));
        } else {
            setFont(new java.awt.Font(null, Font.PLAIN, 12));
        }
    }

    /**
     * テキストフィールドの文字色変更処理。
     * @param bl_flag boolean型値
     */
    public void setBlue(final boolean bl_flag) {
        if (bl_flag) {
            setForeground(RJcConst.modifyColor);
        } else {
            setForeground(RJcAbsGuideConst.stdFgClr);
        }
    }

    /**
     * 入力文字列の変更有無ステータス返却。
     * @returns boolean型値
     */
    public boolean chgSts() {
        String temp = super.getText();
        // Changes are measured against init_str, so typing and then restoring the original text
        // makes chgSts false again and update restores the plain look.
        return this.forceEdit || !(this.init_str.equals(temp));
    }

    /**
     * 入力文字列フォーカス取得処理。
     * @param e FocusEvent型値
     */
    public void focusGained(final FocusEvent e) {
        // Selecting everything on focus means the next typed input replaces the existing value.
        selectAll();
    }

    /**
     * フォーカスアウトイベント取得。
     * @param e FocusEvent型値
     */
    public void focusLost(final FocusEvent e) {
    }

    /**
     * 属性変更通知処理。
     * @param e DocumentEvent型値
     */
    public void changedUpdate(final DocumentEvent e) {
        update();
    }

    /**
     * 変更通知処理。
     * @param e DocumentEvent型値
     */
    public void insertUpdate(final DocumentEvent e) {
        update();
    }

    /**
     * 変更通知処理。
     * @param e DocumentEvent型値
     */
    public void removeUpdate(final DocumentEvent e) {
        update();
    }

    /**
     * 状態更新処理。
     */
    public void update() {
        // chgSts is called once for the colour and once for the font, and both calls give the same
        // answer within one event.
        setBlue(this.chgSts());
        setItalic(this.chgSts());
    }

    /**
     * 文字設定処理。
     * @param str 文字列
     */
    public void setText(final String str) {

        // Listeners are detached so the replacement does not trigger update; a null argument is
        // stored and shown as the empty string, so chgSts is false right after.
        releaseListener();

        String set_str = str;
        if (set_str == null) {
            set_str = "";
        }
        this.init_str = set_str;
        super.setText(set_str);
        this.setBlue(false);
        this.setItalic(false);

        setListener();
    }

    /**
     * フォースフラグ設定処理。
     * @param bl_flag boolean型値
     */
    public void setForceEdit(final boolean bl_flag) {
        // Setting forceEdit makes chgSts report a change regardless of content, but the look only
        // follows at the next update call.
        this.forceEdit = bl_flag;
    }

    /**
     * リスナー設定処理。
     */
    public void setListener() {

        getDocument().addDocumentListener(this);

        addFocusListener(this);
    }

    /**
     *　リスナー解除処理。
     */
    public void releaseListener() {

        // 変更通知を行わない場合
        Document doc = getDocument();
        // Removes this field as a document listener if one of its class is registered, then drops
        // the focus listener; setListener reattaches both.
        DocumentListener[] dList = ((PlainDocument) doc).getDocumentListeners();
        for (int cnt = 0; cnt < dList.length; ++cnt) {
            if (dList[cnt].getClass().
                toString().equals(this.getClass().toString())) {
                doc.removeDocumentListener(this);
            }
        }

        removeFocusListener(this);
    }

    /**
     * ドキュメント入力処理クラス。
     */
    protected static class NumberDocument extends PlainDocument {
        private final RJftpASCIITextField owner;

        /**
         * コンストラクタ。
         * @param owner RJftpASCIITextField型値
         */
        protected NumberDocument(final RJftpASCIITextField owner) {
            this.owner = owner;
        }

        /**
         * 文字列挿入処理。
         * @param offset int型値
         * @param str String型値
         * @param attr AttributeSet型値
         */
        public void insertString(final int offset, String str,
                                 final AttributeSet attr)
           throws BadLocationException {

            if (str == null || str.equals("")) {
                return;
            }

            // Attributed inserts bypass the check; null or empty strings were already dropped
            // above.
            if (attr == null) {
                String inStr_for = "";
                // 入力データのチェック
                for (int i = 0; i < str.length(); i++) {
                    char inChar = str.charAt(i);
                    inStr_for = str.substring(0, i + 1);
                    // Keeps the prefix before the first non-Basic-Latin character or the first
                    // index where checkWidth is true. Example with 10 columns and "hello" present:
                    // inserting "wörld" stops at 'ö', index 1, so only "w" is inserted.
                    if (Character.UnicodeBlock.of(inChar) !=
                          Character.UnicodeBlock.BASIC_LATIN) {
                        inStr_for = str.substring(0, i);
                        break;
                    } else if (owner.checkWidth(i)) {
                                inStr_for = str.substring(0, i);
                                break;
                    } else {
                        continue;
                    }
                }
                str = inStr_for;
            }
            // 入力が許可された場合は次の値を設定
            super.insertString(offset, str, attr);
        }
    }
}
