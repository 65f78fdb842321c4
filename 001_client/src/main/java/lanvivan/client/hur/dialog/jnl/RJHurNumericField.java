/*
 * A text field that accepts only the digits of its base and checks the typed number against a
 * range. Its nested document reads the owner's range, base and check flags on each insert, so a
 * later setRange takes effect without a new document. setRestrict installs a fresh numeric
 * document with a length limit, and chkRangeForce tests both bounds over the whole text when a
 * caller asks.
 */
package lanvivan.client.hur.dialog.jnl;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class RJHurNumericField extends RJHurBaseTextField {

    private static final String CLASSNAME = "RJHurNumericField";

    /**
     * With the defaults of 0 and 0, chkRangeForce accepts only a parsed value of 0 until setRange
     * is called.
     */
    private int  m_iMin = 0;
    private int  m_iMax = 0;
    private int  m_iBase = 10;
    /**
     * These two flags gate only the document's per-insert chkRange; chkRangeForce tests both
     * bounds whatever they hold.
     */
    private boolean m_bChkMin = true;
    private boolean m_bChkMax = true;

    /**
     * コンストラクタ.
     *
     * @param initial 初期値
     */
    public RJHurNumericField(int initial) {
        this( String.valueOf(initial) );
    }

    /**
     * コンストラクタ.
     *
     * @param initial 初期値
     */
    public RJHurNumericField(String initial) {
        super(initial);
        initInstance();
    }

    protected Document getDefaultDocument() {
        // The document keeps this field as its owner and reads the owner's fields on every check,
        // so it belongs to the field it was built for.
        return new NumericFieldDocument(this);
    }

    /**
     * このクラスの初期化を行います.
     */
    private void initInstance() {
        setHorizontalAlignment(JTextField.LEFT);
    }

    /****************************************************************************
     * 範囲設定
     ****************************************************************************/
    public void setRange(int iMin, int iMax, int base, boolean bChkMin, boolean bChkMax) {
        m_iMin = iMin;
        m_iMax = iMax;
        m_iBase = base;
        m_bChkMin = bChkMin;
        m_bChkMax = bChkMax;
    }

    /****************************************************************************
     * 入力最大桁数設定
     ****************************************************************************/
    public void setRestrict(int maxLength) {
        // A fresh document replaces the current one; the text already in the field is carried
        // into it, within the new limit and range.
        Document doc = getDefaultDocument();
        if ( doc instanceof RJHurRestrictDocument ) {
            String str = getText();
            RJHurRestrictDocument restDoc = (RJHurRestrictDocument) doc;
            restDoc.setIsNumeric(true);
            restDoc.setStringLimit(maxLength);
            setDocument(doc);
            setText(str);
        }
    }

    /****************************************************************************
     * range内であることをチェック(強制的に)
     ****************************************************************************/
    public boolean chkRangeForce() {

        int iValue;

        String str = getText();
        // Empty text counts as in range here, so a caller that needs a value must test for empty
        // itself.
        if ( str.length() == 0 ) {
            return true;
        }

        try {
            iValue = Integer.parseInt(str, m_iBase);
            // Both bounds are inclusive and the text is read in the field's base: with range 1 to
            // 128 in base 10, "128" passes while "0" and "200" fail.
            if ( m_iMin <= iValue && iValue <= m_iMax ) {
                return true;
            }
        }
        catch (NumberFormatException ne) {
            // Text that parseInt cannot read is reported as in range, not refused.
            return true;
        }

        return false;
    }

    /****************************************************************************
     * 内部クラス
     ****************************************************************************/
    // for NumericField
    protected static class NumericFieldDocument extends RJHurRestrictDocument {

        private static final String CLASSNAME = "RJHurNumericField.NumericFieldDocument";


        private RJHurNumericField owner;

        public NumericFieldDocument(RJHurNumericField owner) {
            this.owner = owner;
            return;
        }

        protected String getEffectiveCharacters() {
            // Any base other than 16 gets the decimal digits; neither set holds a minus sign, so a
            // negative value cannot be typed.
            String number = "0123456789";
            String hex    = "0123456789abcdefABCDEF";

            switch (owner.m_iBase) {
            case 16:
                return hex;
            default:
                return number;
            }
        }

        protected boolean chkRange(String str) {

            int iValue;

            if ( str.length() == 0 ) {
                return true;
            }

            try {
                iValue = Integer.parseInt(str, owner.m_iBase);
                // Each bound is checked only when its flag is set, so a field built with both
                // flags false accepts any parseable value while typing. The minimum refuses only
                // text as long as the minimum, so that "2" of "25" can be typed with minimum 10.
                if ( owner.m_bChkMin == true && owner.m_iMin > iValue
                     && str.length() >= Integer.toString(owner.m_iMin, owner.m_iBase).length() ) {
                    return false;
                }
                // With its flag set and a maximum of 128, "129" is refused as the third digit
                // arrives.
                if ( owner.m_bChkMax == true && iValue > owner.m_iMax ) {
                    return false;
                }
                return true;
            }
            catch(NumberFormatException ne) {
                return true;
            }
        }
    }
}
