/*
 * An ordered map: values live in a HashMap while a Vector records each key once, in first-put
 * order, so positional access, enumeration and the string forms follow insertion order. Every put
 * marks the entry touched, and RJaDataModel clears and reads that flag to find the rows an update
 * cycle did not write. An optional search-key list decides equals and hashCode, and
 * RJaDataModel.newEntry shares one list among its rows so that searchEntry matches records by
 * those values. The toString variants render the values as quoted, comma-joined text.
 */
package lanvivan.client.com.abs;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * ハッシュマップとベクタによりキーの登録順序を保持するマップクラス。
 * 順序の保存のみを受け持つベクタを併用し、キーとオブジェクトのセットで管理を行う。
 */
public class RJaDataModelEntry {

    /**
     * キーに対して値を保持するマップ。
     */
    HashMap map;
    /**
     * オブジェクトの順序を保持するべクタ。
     */
    Vector keys;
    /**
     * 現在のアイテムの更新状態
     */
    private boolean touch;
    /**
     * 比較に用いる検索キー
     */
    ArrayList searchKey;

    /**
     * RJaDataModelEntryを構築する。
     *
     * @param obj Object[]
     */
    public RJaDataModelEntry(Object[] obj) {
        this();
        setKeys(obj);
    }

    /**
     * RJaDataModelEntryを構築する。
     *
     * @param e RJaDataModelEntry
     */
    public RJaDataModelEntry(RJaDataModelEntry e) {
        // Keys and values are copied in e's key order; the search-key list is not copied, so the
        // copy compares by identity.
        this();
        for (Enumeration enumeration = e.keySet().elements(); enumeration.hasMoreElements();) {
            Object key = enumeration.nextElement();
            put(key, e.get(key));
        }
    }

    /**
     * RJaDataModelEntryを構築する。
     */
    public RJaDataModelEntry() {
        this.map = new HashMap();
        this.keys = new Vector();
        // New entries start touched, so a row added during an update cycle survives
        // completeSetting without further writes.
        this.touch = true;
        this.searchKey = null;
    }

    /**
     * キーの登録 valueはnullです。
     *
     * @param key Object
     */
    public void addKey(Object key) {
        put(key, null);
    }

    /**
     * キーの登録 valueはnullです。
     *
     * @param obj Object[]
     */
    public void setKeys(Object[] obj) {
        // put also overwrites an existing key's value with null, while the key keeps its position.
        for (int cnt = 0; cnt < obj.length; cnt++) {
            put(obj[cnt], null);
        }
    }

    /**
     * キーの登録 valueはnullです。
     *
     * @param e RJaDataModelEntry
     */
    public void setKeys(RJaDataModelEntry e) {
        for (Enumeration enumeration = e.keySet().elements(); enumeration.hasMoreElements();) {
            put(enumeration.nextElement(), null);
        }
    }

    /**
     * キーと値を同時登録します。 一次元目にキー二次元目に値を多次元配列を登録。
     *
     * @param keyValues Object[][]
     */
    public void setKeysAndValues(Object[][] keyValues) {
        for (int r = 0; r < keyValues.length; r++) {
            // Each row needs two cells: the key at [r][0] and the value at [r][1].
            put(keyValues[r][0], keyValues[r][1]);
        }
    }

    /**
     * キーのSetを取得する
     *
     * @return Vector
     */
    public Vector keySet() {
        // Returns the live order Vector, not a copy; changing it changes this entry's key order
        // and positional lookups.
        return keys;
    }

    /**
     * エントリの設定
     *
     * @param e RJaDataModelEntry
     */
    public void setValues(RJaDataModelEntry e) {
        // Only this entry's keys are filled: a key missing from e gets null, and e's extra keys
        // are ignored.
        for (Enumeration enumeration = this.keySet().elements(); enumeration.hasMoreElements();) {
            Object key = enumeration.nextElement();
            put(key, e.get(key));
        }
    }

    /**
     * エントリの設定 キーの違うEntryに対してのキー付け替え
     *
     * @param e RJaDataModelEntry
     * @param subKey RJaDataModelEntry
     */
    public void setValues(RJaDataModelEntry e, RJaDataModelEntry subKey) {
        for (Enumeration enumeration = this.keySet().elements(); enumeration.hasMoreElements();) {
            Object key = enumeration.nextElement();
            // Translates keys: own key k takes e's value at subKey.get(k), and a k missing from
            // subKey looks up e with a null key.
            put(key, e.get(subKey.get(key)));
        }
    }

    /**
     * ベクターからデータを設定
     *
     * @param v Vector
     */
    public void setValues(Vector v) {
        Enumeration enumeration = this.keySet().elements();
        // Keys and vector elements are paired by position, stopping at the shorter of the two; for
        // example, keys a, b, c with [1, 2] set a=1 and b=2 and leave c unchanged.
        for (int i = 0, size = v.size(); enumeration.hasMoreElements() && i < size; i++) {
            put(enumeration.nextElement(), v.get(i));
        }
    }

    /**
     * ベクターで値を取得する。
     *
     * @return Vector
     */
    public Vector getValues() {
        Vector v = new Vector();
        Enumeration enumeration = this.keySet().elements();
        for (int i = 0; enumeration.hasMoreElements(); i++) {
            v.add(get(enumeration.nextElement()));
        }
        return v;
    }

    /**
     * キーを取得する。
     *
     * @param index int
     * @return Object
     */
    public Object getKey(int index) {
        Object key = null;
        // Returns null past the end; a negative index makes Vector.get throw.
        if (index < keys.size()) {
            key = keys.get(index);
        }
        return key;
    }

    /**
     * 指定したキーが保持されているか。
     *
     * @param key Object
     * @return boolean
     */
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    /**
     * 指定されたキーのデータを取り出す。
     *
     * @param key Object
     * @return Object
     */
    public Object get(Object key) {
        return map.get(key);
    }

    /**
     * 指定された位置のデータを取り出す。
     *
     * @param index int
     * @return Object
     */
    public Object get(int index) {
        Object ret = null;
        // Unlike getKey, both ends are checked here, and null is returned for any index out of
        // range.
        if (index >= 0 && index < keys.size()) {
            ret = map.get(keys.get(index));
        }
        return ret;
    }

    /**
     * データを登録する。
     *
     * @param key Object
     * @param value Object
     * @return Object
     */
    public Object put(Object key, Object value) {
        // Containment, not the value, decides whether the key is new, so a key stored with a null
        // value is never listed twice and keeps its first position.
        if (!map.containsKey(key)) {
            keys.add(key);
        }
        // Every put marks the entry touched, even when the value does not change.
        touched();
        return map.put(key, value);
    }

    /**
     * 更新フラグをセットする。
     */
    public void touched() {
        this.touch = true;
    }

    /**
     * 更新フラグをクリアする。
     */
    public void untouched() {
        this.touch = false;
    }

    /**
     * 更新されたフラグを取得する。
     *
     * @return boolean
     */
    public boolean isTouched() {
        return touch;
    }

    /**
     * 比較に使用するキーをセットする。
     *
     * @param key Object
     */
    public void setSearchKey(Object key) {
        // Starts a fresh list that holds only key, which detaches this entry from any list shared
        // through setSearchKeys.
        searchKey = new ArrayList(3);
        addSearchKey(key);
    }

    /**
     * 比較に使用するキーを加える。
     *
     * @param key Object
     */
    public void addSearchKey(Object key) {
        // Adds to the current list; when that list is shared, every entry holding it sees the new
        // key.
        if (searchKey == null) {
            searchKey = new ArrayList(3);
        }
        searchKey.add(key);
    }

    /**
     * 比較に使用するキーのArrayListを取得する。
     *
     * @return ArrayList
     */
    public ArrayList searchKeySet() {
        return searchKey;
    }

    /**
     * 比較に使用するキーの参照をセットする。
     *
     * @param e RJaDataModelEntry
     */
    public void setSearchKeys(RJaDataModelEntry e) {
        // e's list is shared by reference; if e has none, this entry falls back to identity
        // equality.
        searchKey = e.searchKeySet();
    }

    /**
     * obj と自身の同一性を調べます。
     *
     * @param obj Object
     * @return boolean
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if ((obj instanceof RJaDataModelEntry)) {
            RJaDataModelEntry e = (RJaDataModelEntry) obj;
            // 検索キーが設定されているか調べる。
            if (searchKey != null) {
                // Every search key must hold equal values, or null in both entries, and an empty
                // list makes any two entries equal. Only this entry's list is used, not that of
                // obj. Example: with key id, {id=1, x=2} equals {id=1, x=9}.
                result = true;
                for (Iterator iterator = searchKey.iterator(); iterator.hasNext();) {
                    Object key = iterator.next();
                    Object target1 = this.get(key);
                    Object target2 = e.get(key);
                    if (target1 != null && target2 != null) {
                        if (!target1.equals(target2)) {
                            result = false;
                        }
                    } else {
                        if (target1 != null || target2 != null) {
                            result = false;
                        }
                    }
                }
            } else {
                // Without search keys this is Object equality, that is, identity.
                result = super.equals(e);
            }
        }
        return result;
    }

    /**
     * 検索キーの値を合わせたハッシュコードを返します。
     *
     * @return int
     */
    public int hashCode() {
        int h = 0;
        // 検索キーが設定されているか調べる。
        if (searchKey != null) {
            // Sums the hash codes of the search-key values, with nulls adding 0, so entries that
            // are equal under the same keys get the same hash.
            for (Iterator iterator = searchKey.iterator(); iterator.hasNext();) {
                Object target = this.get(iterator.next());
                if (target != null) {
                    h += target.hashCode();
                }
            }
        } else {
            h = super.hashCode();
        }
        return h;
    }

    /**
     * コピー
     *
     * @param e RJaDataModelEntry
     */
    public void copy(RJaDataModelEntry e) {
        // Works like the copy constructor but into this entry: e's keys are added or overwritten,
        // and other keys keep their values.
        Enumeration enumeration = e.keySet().elements();
        while (enumeration.hasMoreElements()) {
            Object key = enumeration.nextElement();
            put(key, e.get(key));
        }
    }

    /**
     * サイズを返す。
     *
     * @return int
     */
    public int size() {
        return keys.size();
    }

    /**
     * キーの内容をEnumerationで取得する。
     *
     * @return Enumeration
     */
    public Enumeration elements() {
        // Enumerates keys, not values; RJaDataModel relies on this when it walks a row's columns.
        return keys.elements();
    }

    /**
     * キーの内容を文字列で取得します。
     *
     * @return キーをカンマで連結した文字列
     */
    public String toStringKeys() {
        StringBuffer ret = new StringBuffer();
        Enumeration enumeration = keys.elements();
        // 一個も無い場合は処理しない
        if (enumeration.hasMoreElements()) {
            // Keys are cast to String, so non-String keys throw ClassCastException; for example,
            // keys a and b give "a,b", and no keys give an empty string.
            ret.append((String) enumeration.nextElement());
            while (enumeration.hasMoreElements()) {
                String key = (String) enumeration.nextElement();
                ret.append("," + key);
            }
        }
        return ret.toString();
    }

    /**
     * 値の内容を文字列で取得します。
     *
     * @return 値をカンマで連結した文字列
     */
    public String toStringValues() {
        StringBuffer ret = new StringBuffer();
        Enumeration enumeration = keys.elements();
        // 一個も無い場合は処理しない
        if (enumeration.hasMoreElements()) {
            // Values are wrapped in single quotes without escaping, and null becomes ''; for
            // example, a=1 and b=null give '1',''.
            Object value = map.get((String) enumeration.nextElement());
            ret.append(toQuoteString(value));
            while (enumeration.hasMoreElements()) {
                String key = (String) enumeration.nextElement();
                value = map.get(key);
                ret.append("," + toQuoteString(value));
            }
        }
        return ret.toString();
    }

    /**
     * 値をカンマ区切り文字列に変換する(CSV書き出し用)
     *
     * @param split String
     * @return String
     */
    public String toStringValues(String split) {
        // Fields are always joined with a comma; split is only the mark placed around each field.
        StringBuffer ret = new StringBuffer();
        Enumeration enumeration = keys.elements();
        // 一個も無い場合は処理しない
        if (enumeration.hasMoreElements()) {
            Object value = map.get((String) enumeration.nextElement());
            ret.append(toFieldValue(value, split));
            while (enumeration.hasMoreElements()) {
                String key = (String) enumeration.nextElement();
                value = map.get(key);
                ret.append("," + toFieldValue(value, split));
            }
        }
        return ret.toString();
    }

    /**
     * 値をsplitで囲んだフィールド文字列にする。
     *
     * @param value Object
     * @param split String
     * @return String
     */
    private String toFieldValue(Object value, String split) {
        if (value == null) {
            // A null value becomes an empty field made of two split marks.
            return split + split;
        }
        // When split is a double quote the value is quoted once with embedded quotes doubled,
        // instead of being wrapped twice.
        if ("\"".equals(split)) {
            return quatedStringValue(value.toString());
        }
        // Other marks wrap the encoded value, which is itself double-quoted when it holds a comma
        // or a quote; for example, split ' and value a,b give '"a,b"'.
        return split + encodeStringValue(value.toString()) + split;
    }

    /**
     * 文字列を分割用にエンコードする。
     *
     * @param str String
     * @return String
     */
    private String encodeStringValue(String str) {
        String ret;
        int comma = str.indexOf(',');
        int quot = str.indexOf('\"');
        // , か "が存在するか検査する。
        if (comma != -1 || quot != -1) {
            ret = quatedStringValue(str);
        } else {
            ret = str;
        }
        return ret;
    }

    /**
     * 引数の文字列をクォートする。
     *
     * @param val String 対象文字列
     * @return String クォートされた文字列
     */
    private String quatedStringValue(String val) {
        return quatedStringValue(val, "\"");
    }

    /**
     * 引数の文字列をクォートする。
     *
     * @param val String クォートされる文字列
     * @param quat String クォート文字列
     * @return String クォートされた文字列
     */
    private String quatedStringValue(String val, String quat) {
        StringBuffer rtn = new StringBuffer();
        int start = 0;
        int pos;
        while ((pos = val.indexOf(quat, start)) >= 0) {
            rtn.append(val.substring(start, pos));
            // Moving past by one character assumes a single-character quote, which holds for the
            // one caller's double quote; for example, ab"c becomes "ab""c".
            start = pos + 1;
            rtn.append(quat).append(quat);
        }
        rtn.append(val.substring(start));
        val = quat + rtn.toString() + quat;
        return val;
    }

    /**
     * システムに依存しない、改行表現無し文字列を返す。
     *
     * @return String
     */
    public String toString() {
        StringBuffer ret = new StringBuffer();
        Enumeration enumeration = keys.elements();
        // 一個も無い場合は処理しない
        if (enumeration.hasMoreElements()) {
            // Uses the same key=value form with single-quoted values, and casts the keys to String
            // as toStringKeys does.
            String key = (String) enumeration.nextElement();
            Object value = map.get(key);
            ret.append(key + "=" + toQuoteString(value));
            while (enumeration.hasMoreElements()) {
                key = (String) enumeration.nextElement();
                value = map.get(key);
                ret.append("," + key + "=" + toQuoteString(value));
            }
        }
        return ret.toString();
    }

    /**
     * 値をシングルクォートで囲んだ文字列で取得する。
     *
     * @param value Object
     * @return String
     */
    private String toQuoteString(Object value) {
        String rtn = "''";
        if (value != null) {
            rtn = "'" + value.toString() + "'";
        }
        return rtn;
    }

    /**
     * DataModelEntryのデータを出力する。
     */
    public String print() {
        // Prints to standard output and also returns the text; null values show as null.
        System.out.print("DataModelEntry : ");

        StringBuffer ret = new StringBuffer();
        Enumeration enumeration = keys.elements();
        String key = null;
        Object value = null;
        while (enumeration.hasMoreElements()) {
            key = (String) enumeration.nextElement();
            value = map.get(key);
            ret.append("  [" + key + " = " + ((value == null) ? value : value.toString()) + "]");
        }
        System.out.println(ret.toString());
        return ret.toString();
    }
}
