/*
 * Password field that hides a stored initial value behind a fixed mask string and hands back typed
 * text only once the user has edited it. setText records the value, shows the mask and clears the
 * change flag with its own listeners detached. Document events then set the flag and switch the
 * field to bold italic in the modified colour. getPassword returns the stored value until the flag
 * is set, and the nested document limits typed input to Basic Latin characters within the column
 * count.
 */
package lanvivan.client.ftp;

import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;

import javax.swing.JPasswordField;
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
 * <B>ASCII文字列JPasswordField入力用クラス。</B>
 */
public class RJftpASCIIPassField extends JPasswordField
        implements RJftpDef, DocumentListener, FocusListener {

    private NumberFormat integerFormatter;
    /**
     * chg_state decides whether getPassword returns init or the typed text; setText clears it and
     * update sets it.
     */
    boolean chg_state = false;
    /**
     * init holds the real value last passed to setText, which the field itself never displays.
     */
    String init;

    /**
     * コンストラクタ。
     */
    public RJftpASCIIPassField() {
        this(10);
    }

    /**
     * コンストラクタ。
     * @param columns カラム数
     */
    public RJftpASCIIPassField(final int columns) {
        this(columns, null);
    }

    /**
     * コンストラクタ。
     * @param columns カラム数
     * @param init 初期設定値
     */
    public RJftpASCIIPassField(final int columns, final String init) {
        super(columns);

        integerFormatter = NumberFormat.getNumberInstance();
        integerFormatter.setParseIntegerOnly(true);

        // 初期値を入力
        setText(init);

        getDocument().addDocumentListener(this);
        addFocusListener(this);
    }

    /**
     * ドキュメントモデル返却。
     * <P>入力文字を制限するドキュメントを作成する。</P>
     * @return モデル
     */
    protected Document createDefaultModel() {
        return new NumberDocument(this);
    }

    /**
     * ASCII文字列長チェック。
     * @param width 文字列長
     * @return 文字列長が超えていたら「true」、超えていなかったら「false」
     */
    private boolean checkWidth(final int width) {
        boolean ret = false;
        // This calls the overridden getPassword, so before any edit it measures the stored initial
        // value rather than the mask on screen.
        String tempPass = new String(getPassword());
        if (tempPass.length() + width >= getColumns()) {
            ret = true;
        }
        return ret;
    }

    /**
     * テキスト斜体設定。
     * @param sts 変更状態
     */
    public void setItalic(final boolean sts) {
        if (sts) {
            setFont(new java.awt.Font(null, Font.BOLD | Font.ITALIC, 12));
        } else {
            setFont(new java.awt.Font(null, Font.PLAIN, 12));
        }
    }

    /**
     * 文字色青色変更。
     * @param sts 変更状態
     */
    public void setBlue(final boolean sts) {
        if (sts) {
            setForeground(RJcConst.modifyColor);
        } else {
            setForeground(RJcAbsGuideConst.stdFgClr);
        }
    }

    /**
     * 変更状態取得。
     * @return 変更あり：「true」、なし：「false」
     */
    public boolean chgSts() {
        return this.chg_state;
    }

    /**
     * フォーカスイベント取得。
     * @param e フォーカスイベント
     */
    public void focusGained(final FocusEvent e) {
        // On focus with an unedited field the mask is wiped so the user starts from empty; with a
        // non-empty initial value the field then counts as changed, so getPassword returns what is
        // typed instead of the hidden value.
        if (!chg_state) {
            super.setText("");
            if (init != null && init.length() > 0) {
                chg_state = true;
            }
        }
    }

    /**
     * フォーカスアウトイベント取得。
     * @param e フォーカスイベント
     */
    public void focusLost(final FocusEvent e) {}

    /**
     * 属性変更通知メソッド。
     * @param e ドキュメントイベント
     */
    public void changedUpdate(final DocumentEvent e) {
        update();
    }

    /**
     * ドキュメントイベント挿入通知メソッド。
     * @param e ドキュメントイベント
     */
    public void insertUpdate(final DocumentEvent e) {
        update();
    }

    /**
     * ドキュメントイベント消去通知メソッド。
     * @param e ドキュメントイベント
     */
    public void removeUpdate(final DocumentEvent e) {
        update();
    }

    /**
     * 状態更新処理。
     */
    public void update() {

        chg_state = true;

        setBlue(chg_state);
        setItalic(chg_state);
    }

    /**
     * 文字列設定。
     * @param str 設定文字列
     */
    public void setText(final String str) {
        // Listeners are detached first so the programmatic text replacement below does not call
        // update and mark the field as edited.
        releaseListener();

        this.init = str;
        String tempStr = "";
        if (str != null && str.length() != 0) {
            // Any non-empty value is displayed as the fixed mask, e.g. setText("secret") shows the
            // mask while getPassword still returns "secret".
            tempStr = RJftpDef.dmy_PassWord;
        }

        super.setText(tempStr);

        this.chg_state = false;
        setBlue(false);
        setItalic(false);

        setListener();
    }

    /**
     * パスワード取得。
     * @return パスワード(char型)
     */
    public char[] getPassword() {
        // A null init yields an empty array; once edited, the document's own characters are
        // returned instead.
        char[] ret = (init != null) ? init.toCharArray() : new char[0];
        if (chg_state) {
            ret = super.getPassword();
        }
        return ret;
    }

    /**
     * リスナー設定。
     */
    public void setListener() {
        getDocument().addDocumentListener(this);
        addFocusListener(this);
    }

    /**
     * リスナー解除。
     */
    public void releaseListener() {
        // 変更通知を行わない場合
        Document doc = getDocument();
        // Removes this field as a document listener when a listener of the same class is
        // registered; the cast relies on the PlainDocument subclass that createDefaultModel
        // supplies.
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
     * ドキュメント文字列制限。
     */
    protected static class NumberDocument extends PlainDocument {
        private final RJftpASCIIPassField owner;

        /**
         * コンストラクタ。
         * @param owner ドキュメント所有者
         */
        protected NumberDocument(final RJftpASCIIPassField owner) {
            this.owner = owner;
        }

        /**
         * 文字列挿入処理。
         */
        public void insertString(final int offset, String str,
                                 final AttributeSet attr)
           throws BadLocationException {

            if (str == null || str.equals("")) {
                return;
            }

            // Only inserts without attributes are filtered; null or empty strings were already
            // dropped above without touching the document.
            if (attr == null) {
                String inStr_for = "";
                // 入力データのチェック
                for (int i = 0; i < str.length(); i++) {
                    char inChar = str.charAt(i);
                    inStr_for = str.substring(0, i + 1);
                    // Scanning stops at the first non-Basic-Latin character or the first index
                    // where checkWidth reports the column count reached, keeping only the
                    // preceding prefix. Example with 10 columns and 7 characters present:
                    // inserting "abcd" passes i = 0..2 and stops at i = 3 because 7 + 3 >= 10, so
                    // "abc" is inserted.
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
