/*
 * Text field for user names whose document accepts only a set of ASCII characters and caps the
 * text at 256 characters, the value getColumns returns in place of the width passed to the
 * constructor.
 */
package lanvivan.client.account;

import java.text.NumberFormat;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class RJAccUserNameField extends JTextField implements RJAccDef {

    private NumberFormat integerFormatter;

    // インスタンス変数の宣言と初期化
    private int off, len;
    {
        off = 0;
        len = 0;
    }

    // RJAccUserNameFieldのコンストラクタ
    public RJAccUserNameField() {
        this(16);
    }

    // テキスト入力欄の幅と左揃え設定
    public RJAccUserNameField(int width) {

        super(width);

        integerFormatter = NumberFormat.getNumberInstance();
        integerFormatter.setParseIntegerOnly(true);
        setHorizontalAlignment(JTextField.LEFT);

    }

    // デフォルトモデルの生成
    protected Document createDefaultModel() {
        return new NumberDocument(this);
    }

    // 入力後の長さが上限に達するかどうか
    private boolean checkWidth(int pos) {
        boolean flag = false;

        // Example: with 250 characters present, inserting ten allowed ones stops at i = 6, because
        // 250 + 6 >= 256, so six are inserted and the text reaches 256.
        if (getText().length() + pos >= getColumns()) {
            flag = true;
        }
        return flag;
    }

    public int getColumns() {
        return 256;
    }

    // 使用可能な文字だけを受け付けるドキュメント
    protected static class NumberDocument extends PlainDocument {

        private final RJAccUserNameField field;

        protected NumberDocument(RJAccUserNameField field) {
            this.field = field;
        }

        public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {

            if (str == null) {
                return;
            } else if (str.equals("")) {
                return;
            }

            // Input with a null attribute set is filtered; input with attributes skips filtering,
            // and only its offset and length are recorded in the field.
            if (attr == null) {
                field.len = 0;
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    String str_tmp = str.substring(0, i + 1);
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);

                    if (block == Character.UnicodeBlock.BASIC_LATIN) {

                        // Allowed characters are letters, digits and ! # $ % & ' * + - . / = ? @ ^
                        // _ ` { | } ~. A space, any other ASCII sign or a character outside Basic
                        // Latin ends the insert, keeping only the characters before it.
                        if (c == '!' || ('#' <= c && c <= '\'') || ('*' <= c && c <= '+') || ('-' <= c && c <= '9') || (c == '=')
                                || ('?' <= c && c <= 'Z') || ('^' <= c && c <= '~')) {

                            if (field.checkWidth(i)) {
                                str = str.substring(0, i);
                                break;
                            }
                        } else {
                            str = str.substring(0, i);
                            break;
                        }
                    } else {
                        str = str.substring(0, i);
                        break;
                    }
                }
            } else {
                field.off = offset;
                field.len = str.length();
            }
            super.insertString(offset, str, attr);
        }
    } // end class NumberDocument
} // end class RJAccUserNameField
