/*
 * Swing text field whose document filters inserted characters by a bit mask, and whose colour and
 * font show whether the text differs from a baseline. EmailDocument.insertString cuts each
 * unattributed insert at its first character that is outside Basic Latin, fails customCharCheck,
 * or would reach the length limit. The field's own DocumentListener then runs update(), which
 * recomputes validText and shows bold italic text (blue or black) while the text differs from
 * initText. setText(s, true) records that baseline and restores plain black. focusLost normalises
 * hexadecimal and numeric values.
 */
package lanvivan.client.email;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field that filters typed characters by the bit mask in chkStr and shows edits in bold italic,
 * blue unless setUseBlueFont(false), until the text again equals the text last set with initSetFlg true.
 */
public class RJEmailTextField extends JTextField 
    implements DocumentListener, FocusListener {
    //--------------------------------------------------------------------------
    //  定数
    //--------------------------------------------------------------------------

    public static final boolean ON = true;
    public static final boolean OFF = false;
    
    /**
     * アルファベットチェック
     */
    public static final short ALPHABETIC = 0x01;
    
    /**
     * 数字チェック
     */
    public static final short NUMERIC = 0x02;
    
    /**
     * 16進数チェック
     */
    public static final short HEXADECIMAL = 0x04;
    
    /**
     * 下記以外チェック
     */
    public static final short ALL_MARK = 0x08;
    
    /**
     * メール文字列のチェック
     */
    public static final short MAIL_MARK = 0x10;
    
    /**
     * Combines MAIL_MARK, NUMERIC and ALPHABETIC (0x10 | 0x02 | 0x01 = 0x13): letters and digits
     * pass, and any other character passes only if it is listed in ADDRESS_OK_CHARACTERS.
     */
    public static final short MAILADDRESS = 0x13;
    
    /**
     * ホスト名のチェック
     */
    public static final short HOSTNAME = 0x0b;

    /**
     * IPv4アドレスチェック
     */
    public static final short IPv4ADDRESS = 0x02;
    
    /**
     * IPv6アドレスチェック
     */
    public static final short IPv6ADDRESS = HEXADECIMAL;
    
    /**
     * ユーザアカウントチェック
     */
    public static final short ACCOUNT = 
            NUMERIC | ALPHABETIC | ALL_MARK;
    
    /**
     * アカウント(エラーとなる文字)
     */
    private char ACCOUNT_NG_CHARACTERS[] = {
        '"', '\\', ';', ':', ',', '*', '?', '<', '>',
        '|', '/', '#', '&', '+', '=', '[', ']', '\'',
        '{', '}', '^', ' '
        };

    /**
     * アドレス(エラーとならない文字)
     */
    private char ADDRESS_OK_CHARACTERS[] = {
        '@', '!', '#', '$', '%', '&', '`', '+',
        '-', '*', '/', '\'', '^', '{', '}', '_', '.'
        };

    /**
     * Set to this by the constructor; update() and EmailDocument.checkLengthOver reach the field's
     * text and state through it.
     */
    private RJEmailTextField textField;

    //--------------------------------------------------------------------------
    //  インスタンス変数
    //--------------------------------------------------------------------------

    /**
     * 編集チェックフラグ
     */
    private boolean editChk = false;

    /**
     * テキスト変更フラグ
     */
    private boolean updFlg = false;

    /**
     * 最大文字の上限
     */
    static final int MAX_LEN = 65536;
    
    /**
     * フィールドの幅
     */
    private int min = 0, max = MAX_LEN;
    
    /**
     * チェックする文字種
     */
    private short chkStr = 0;
    
    private KeyListener keyListener = null;
    
    /**
     * 引数テキスト(文字フォントを青色)
     */
    private boolean bUseBlueFont = true;

    /**
     * データ取得時のテキスト
     */
    private String initText = null;
    
    /**
     * テキストフィールドの妥当性状態
     */
    private boolean validText = true;

    //--------------------------------------------------------------------------
    //  コンストラクタ
    //--------------------------------------------------------------------------
    public RJEmailTextField(short checkType) {
        // Must be assigned before the document listener is added below, because update() reads
        // through textField.
        textField = this;
        setHorizontalAlignment(JTextField.LEFT); // デフォルトは左
        setForeground(Color.black);
        setFont(getFont().deriveFont(11.0f));
        setEditChk(ON);
        // Starts in the bold italic edited look; only setText(s, true) or a text equal to the
        // baseline returns it to plain.
        setUpdFlg(ON);
        setChkStr(checkType);
        getDocument().addDocumentListener(this);
        addFocusListener(this);
    }
    
    /**
     * 
     * @see javax.swing.text.JTextComponent#createDefaultModel()
     */
    protected Document createDefaultModel() {
        // JTextField's constructor calls this before the subclass constructor body runs, so
        // EmailDocument gets its owner while textField is still unset.
        return new EmailDocument(this);
    }
    
    public void changedUpdate(DocumentEvent e) { update(); }
    public void insertUpdate(DocumentEvent e) { update(); }
    public void removeUpdate(DocumentEvent e) { update(); }
    /**
     * Runs after every insert, removal or attribute change. validText turns false at the first
     * character outside Basic Latin, e.g. 'é'. The look then depends only on equality with
     * initText, so deleting an added character back to the baseline makes the text plain black
     * again; with no baseline, every change counts as an edit.
     */
    public void update() {
        // チェック
        String texts = getText();
        validText = true;
        for (int ii = 0; ii < texts.length(); ii++) {
            if (Character.UnicodeBlock.of(texts.charAt(ii)) != Character.UnicodeBlock.BASIC_LATIN) {
                // 有効文字以外の場合
                validText = false;
                break;
            }
        }

        // 最後に文字色を変える
        if(textField.initText != null && textField.initText.equals(textField.getText())) {
            textField.setForeground(Color.black);
            textField.setUpdFlg(OFF);
        }else {
            // initTextが未設定の場合と異なる場合は変更とする
            textField.setForeground(textField.bUseBlueFont ? Color.blue : Color.black);
            textField.setUpdFlg(ON);
        }
    }
    
    // フォーカスイベント処理
    public void focusGained(FocusEvent e) { }
    /**
     * Normalises only while validText holds, and only when the mask equals HEXADECIMAL (thus also
     * IPv6ADDRESS) or NUMERIC (thus also IPv4ADDRESS) exactly. The setText calls keep the
     * baseline, so update() compares the result with initText again.
     */
    public void focusLost(FocusEvent e) {
        boolean valid = isValidText();
        if (valid) {
            // 表示ルールを決める
            if (chkStr == HEXADECIMAL) {
                // 大文字に変換
                this.setText(this.getText().toUpperCase());
            }
            // Reparsing drops leading zeros, e.g. "007" becomes "7". Text beyond int range, such
            // as "3000000000", makes the Integer constructor throw NumberFormatException.
            if (chkStr == NUMERIC) {
                // 数値の場合、
                if (getText() != null && !getText().equals("")) {
                   // 中身が空ではない場合、数値にする
                   this.setText(new Integer(this.getText()).toString());
                }
            }
        }
    }

    /**
     * 引数あり
     */
    public RJEmailTextField(short checkType, int maxLen) {
        this(checkType);
        setMaxLen(maxLen);
    }

    public void setField(int maxLen) {
        setMaxLen(maxLen);
    }

    /**
     * super.setText fires update() while initText still holds the old baseline, so the field first
     * looks edited. Resetting colour and font afterwards, and only then storing s, leaves a loaded
     * value plain black. With initSetFlg false the old baseline stays in force.
     */
    public void setText(String s, boolean initSetFlg) {
        super.setText(s);
        if (initSetFlg) {
            setForeground(Color.black);
            setUpdFlg(OFF);
            this.initText = s;
        }
    }

    public void setText(String s) {
        setText(s, false);
    }

    public long getValue() {
        return 0;
    }

    public void setValue(long v) {
    }
    
    public boolean isValidText() {
        return this.validText;
    } 

    public void setEditChk(boolean editChk) {
        this.editChk = editChk;
    }

    /**
     * Clamps into [min, MAX_LEN]; e.g. with min 0, a request of 100000 becomes 65536 and -5
     * becomes 0.
     */
    public void setMaxLen(int len) {
        // 引数チェック
        if (len > MAX_LEN) {
            max = MAX_LEN;
        } else if (len < min) {
            max = min;
        } else {
            max = len;
        }
    }

    /**
     * Clamps into [0, max]; together with setMaxLen this keeps min no greater than max, whichever
     * is called first.
     */
    public void setMinLen(int len) {
        // 引数チェック
        if (len < 0) {
            min = 0;
        } else if (len > max) {
            min = max;
        } else {
            min = len;
        }
    }

    /**
     * Rebuilds the font with the same family and size, in bold italic for an edited value or plain
     * otherwise, and stores the flag that getUpdFlg returns.
     */
    public void setUpdFlg(boolean flg){
        if(flg){
            setFont(new Font(getFont().getName(), Font.BOLD|Font.ITALIC, getFont().getSize()));
        }else{
            setFont(new Font(getFont().getName(), Font.PLAIN, getFont().getSize())); 
        }
        updFlg = flg;
    }
    
    public boolean getUpdFlg(){
        return updFlg;
    }
    
    public void setChkStr(short chkStr) {
        this.chkStr = chkStr;
    }
    
    public void setUseBlueFont(boolean flg) {
        bUseBlueFont = flg;
    }

    public boolean isUseBlueFont() {
        return bUseBlueFont;
    }

    private KeyListener makeLister() {
        KeyListener listener = new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                textField_keyPressed(e);
            }
        };
        return listener;
    }
    
    /**
     * キー操作メソッド
     * @param e
     */
    final void textField_keyPressed(KeyEvent e) {
        // Read-only fields consume every key press. Otherwise, backspace and delete switch
        // straight to the blue edited look regardless of setUseBlueFont, and Enter is consumed.
        boolean blurFlg = false;

        // リードオンリーの場合、何もしない
        if (!this.isEditable()) {
            e.consume();
            return;
        }
        int key = e.getKeyCode();

        // バックスペースキー処理
        if (key == KeyEvent.VK_BACK_SPACE) {
            // With the caret at 0 there is nothing before it to remove, so the look stays as it
            // is.
            if (getCaretPosition() - 1 >= 0) {
                this.setForeground(Color.blue);
                setUpdFlg(ON);
            }
            return;
        }
        // デリートキー処理
        if (key == KeyEvent.VK_DELETE) {
            // Delete at the end with no selection removes nothing, so the key is consumed; a
            // selection that ends at the end still counts as an edit.
            if (getCaretPosition() == getText().length() && getSelectionStart() == getSelectionEnd()) {
                // カーソルが一番後ろの場合
                e.consume();
                return;
            }
            this.setForeground(Color.blue);
            setUpdFlg(ON);
            return;
        }
        // エンターキー押下
        if (key == KeyEvent.VK_ENTER) {
            blurFlg = true;
        }
        if (blurFlg) {
            // エンター入力
            e.consume();
        }
        
    }
    
    //**************************************************************************
    //  内部クラス
    //**************************************************************************
    /**
     * メールアドレスモデルクラス
     * 入力文字の制限等、その他のチェックを行う
     * 
     * @see javax.swing.text.PlainDocument
     */
    static protected class EmailDocument extends PlainDocument {
        // RJEmailTextFieldのポインター
        private final RJEmailTextField owner;
        
        /**
         * メールアドレスコンポーネント情報を設定する
         * 
         * @param owner
         */
        protected EmailDocument(RJEmailTextField owner) {
            this.owner = owner;
        }

        /*
         *  (non-Javadoc)
         * @see javax.swing.text.PlainDocument#insertString(int, java.lang.String, javax.swing.text.AttributeSet)
         */
        public void insertString(int offset, String str, AttributeSet attr)
                throws BadLocationException {
            if (str == null || str.equals("")) {
                return;
            }
            
            char c;
            int ii = 0;
            // Only inserts without attributes are filtered. Inserts with attributes pass unchanged
            // and only clear validText if they contain a non-Basic-Latin character.
            if (attr == null) {
                for (ii = 0; ii < str.length(); ii++) {
                    c = str.charAt(ii);
                    if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN) {
                        // 有効文字以外の場合
                        str = str.substring(0, ii);
                        break;
                    }

                    // checkLengthOver(ii) adds the number of characters already kept to the
                    // current length. E.g. with max 10 and 8 characters present, pasting "abc"
                    // keeps "ab", because at index 2 the total 8 + 2 reaches 10.
                    if (this.checkCharacter(c) != 0 || !this.checkLengthOver(ii)) {
                        str = str.substring(0, ii);
                        break;
                    }
                }
                // Everything that survives the filter is Basic Latin; update() then recomputes the
                // flag over the whole text.
                owner.validText = true;

            } else {
                for (ii = 0; ii < str.length(); ii++) {
                    if (Character.UnicodeBlock.of(str.charAt(ii)) != Character.UnicodeBlock.BASIC_LATIN) {
                        // 有効文字以外の場合
                        owner.validText = false;
                        break;
                    }
                }
            }
            super.insertString(offset, str, attr);
        }
        
        /**
         * キー入力時操作メソッド 
         * @param c キー入力した文字
         * @return 文字制限に引っかかる:-1 引っかからない:0
         */
        public int checkCharacter(char c) {
            // A mask of 0 accepts every character; any other mask defers to customCharCheck.
            int check = -1;
            if (owner.chkStr != 0) {
                // 文字種類カスタムチェック
                check = customCharCheck(c);
            } else {
                check = 0;
            }
            return check;
        }

        /**
         * 文字種を限定する
         * @param c
         * @return
         */
        public int customCharCheck(char c) {
            // Each set bit may accept the character, and ALL_MARK and MAIL_MARK are consulted only
            // if nothing earlier accepted it. E.g. under MAILADDRESS, '@' fails the letter and
            // digit tests and then passes addressCharCheck; under ACCOUNT, '.' passes as unlisted,
            // while ';' is rejected.
            int ret = -1;
            // 英字判定
            if ((owner.chkStr & ALPHABETIC) == ALPHABETIC) {
                if (('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z')) {
                    ret = 0;
                }
            }
            // 数字判定
            if ((owner.chkStr & NUMERIC) == NUMERIC) {
                if (('0' <= c && c <= '9')) {
                    ret = 0;
                }
            }
            // 16進数判定
            if ((owner.chkStr & HEXADECIMAL) == HEXADECIMAL) {
                if (('a' <= c && c <= 'f') || ('A' <= c && c <= 'F')
                        || ('0' <= c && c <= '9')) {
                    ret = 0;
                }
            }
            // アカウントチェック
            if ((owner.chkStr & ALL_MARK) == ALL_MARK) {
                if (ret != 0) {
                    if (accountCharCheck(c) == 0) {
                        ret = 0;
                    }
                } else {
                    // チェック済みのものに対しては処理しない
                }
            }
            // アドレスチェック
            if ((owner.chkStr & MAIL_MARK) == MAIL_MARK) {
                if (ret != 0) {
                    if (addressCharCheck(c) == 0) {
                        ret = 0;
                    }
                } else {
                    // チェック済みのものに対しては処理しない
                }
            }

            return ret;
        }

        /**
         * アカウント文字チェック
         * @param c
         * @return
         */
        public int accountCharCheck(char c) {
            // Returns -1 for a character in ACCOUNT_NG_CHARACTERS and 0 otherwise, so ALL_MARK
            // admits everything not listed.
            boolean flag = false;
            for (int ii = 0; owner.ACCOUNT_NG_CHARACTERS.length > ii; ii++) {
                if (owner.ACCOUNT_NG_CHARACTERS[ii] == c) {
                    // NG文字に該当する
                    flag = true;
                    break;
                }
            }
            if (flag == true) {
                // 不正文字発見
                return -1;
            }
            return 0;
        }

        /**
         * アドレス文字チェック
         * @param c
         * @return
         */
        public int addressCharCheck(char c) {
            // The opposite sense of accountCharCheck: returns 0 only for characters listed in
            // ADDRESS_OK_CHARACTERS.
            boolean flag = false;
            for (int ii = 0; owner.ADDRESS_OK_CHARACTERS.length > ii; ii++) {
                if (owner.ADDRESS_OK_CHARACTERS[ii] == c) {
                    // OK文字に該当する
                    flag = true;
                    break;
                }
            }
            if (flag == true) {
                // アドレスに使用されている文字はＯＫ
                return 0;
            }
            return -1;
        }

        /**
         * 引数チェック
         * @param offset
         * @return
         */
        public boolean checkLengthOver(int offset) {
            // 長さチェック
            boolean addFlg = true;
            // offset counts the pending characters already accepted, not a document position; the
            // insert stops once the current length plus that count reaches max.
            if ((owner.textField.getText().length() + offset) >= owner.max) {
                // 文字制限以上の場合
                addFlg = false;
            }
            return addFlg;
        }

    }
}
