package lanvivan.client.hur.dialog.pair;

import lanvivan.client.hur.RJHurMacro;

/**
 * モデルクラス（項目パネル）.
 * 
 * 
 */
public abstract class RJHurAbstractItem implements Comparable, Cloneable, RJHurMacro  {
//
//  Public Methods and Classes.
//
    /**
     * Comparable Interface.
     * 
     * @param obj 比較するOjbect
     * @return * -1 : thisobject < object<br>
     *         * 0 並んだとき隣り合わせの項目で同じ<br>
     *         * 0 並んだとき隣り合わせの項目で違う<br>
     *         * 1 : thisobject > object<br>
     * @exception ClassCastException 比較できないオブジェクト
     * CHECKSTYLE:OFF 引数
     */
    public abstract int compareTo(Object obj);

//
//  Protected Methods and Classes.
//
    /**
     * 数値からHex文字列へ変化する.
     * @param value 変換する数値
     * @param bit 桁数
     * @return Hex文字列
     * CHECKSTYLE:ON
     */
    protected String toHexString(int value, int bit) {
        // Seven leading zeros are added before the last bit characters are taken. For value 0x1A
        // and bit 4 this gives "001A". Values longer than bit digits keep only their low digits,
        // and bit must be at most 7 plus the hex length.
        String sFmt = "0000000" + Integer.toHexString(value).toUpperCase();
        return sFmt.substring(sFmt.length() - bit);
    }

    //
    // Object Override.
    //

    /**
     * Cloneを行う.
     * 
     * @return Object Clone結果 
     */
    public Object clone() {
        Object clonedObj = null;
        try {
            clonedObj = super.clone();
        }
        catch ( CloneNotSupportedException cnse ) {
            // 可能性のあるエラーは無視
        }
        // Shallow copy; null is returned only if a subclass turns cloning down.
        return clonedObj;
    }
}
