/*
 * A plain-text document that silently drops any insert breaking its rules: each character must be
 * in the subclass's allowed set, the result must fit the length limit, and in numeric mode the
 * whole resulting text must pass the subclass's chkRange.
 */
package lanvivan.client.hur.dialog.jnl;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.StyleConstants;

public abstract class RJHurRestrictDocument extends PlainDocument {

    private static final String CLASSNAME = "RJHurRestrictDocument";

    private int     m_iStringLimit = 0;
    private boolean m_bIsNumeric   = false;

    public RJHurRestrictDocument() {
        // A limit of -1 makes the length test fail for every plain insert until setStringLimit is
        // given a larger value.
        this(-1);
    }

    public RJHurRestrictDocument(int maxLength) {
        setStringLimit(maxLength);
        return;
    }

    public void setStringLimit(int maxLength) {
        m_iStringLimit = maxLength;
        return;
    }

    public int getStringLimit() {
        return m_iStringLimit;
    }

    public void setIsNumeric(boolean isNumeric) {
        m_bIsNumeric = isNumeric;
        return;
    }

    protected abstract String getEffectiveCharacters();
    protected abstract boolean chkRange(String str);

    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {

        if (   attributes != null
            && attributes.isDefined(StyleConstants.ComposedTextAttribute) ) {
            // Text still being composed by an input method is inserted without any of the checks
            // below.
            super.insertString(offset, text, attributes);
        }
        else {
            String txtEffective = getEffectiveCharacters();
            if ( txtEffective != null && txtEffective.length() != 0 ) {
                int length = text.length();
                for ( int i = 0; i < length; i++ ) {
                    // One character outside the allowed set drops the whole insert, so pasting
                    // "1a" into a decimal field adds nothing.
                    if (txtEffective.indexOf(text.substring(i, i+1)) == -1) {
                        return;
                    }
                }
            }

            // The limit applies to the total: with limit 3 and "12" present, inserting "34" makes
            // 4 and is dropped.
            if ( getLength() + text.length() > m_iStringLimit ) {
                return;
            }

            if ( m_bIsNumeric == true ) {
                StringBuffer strBuf = new StringBuffer( getText(0, getLength()) );
                // The range check sees the text as it would read after the insert at that offset,
                // not the inserted part alone.
                strBuf.insert(offset, text);
                if ( chkRange(strBuf.toString()) == false ) {
                    return;
                }
            }

            super.insertString(offset, text, attributes);
        }
    }
}
