/*
 * A table-like store of RJaDataModelEntry rows, whose column keys and order come from the
 * columnNames entry. columnNames may also map each column key to a second key, which
 * getRowBySubKey and setValuesSubkey use. Rows made by newEntry share the search-key list of
 * columnNames, so searchEntry and availEntry match rows on those values. An update cycle is
 * beginSetting(UPDATE) to clear every touched flag, then availEntry for each incoming record, then
 * completeSetting to drop the rows that were not written. sort orders the rows by SortKey values,
 * and in ALT mode it flips the order when the same keys are sorted again.
 */
package lanvivan.client.com.abs;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

/**
 * テーブルデータモデルクラス。
 */
public class RJaDataModel {

    /**
     * 行データを保持する
     */
    protected Vector rows;
    /**
     * カラム名を保持する
     */
    protected RJaDataModelEntry columnNames;
    /**
     * These hold the keys of the last sort call and whether that call reversed the order; together
     * they let ALT mode alternate the direction on repeated sorts.
     */
    private Vector preSortKey;
    private boolean preMode;
    /**
     * 昇順フラグ
     */
    public static final int ASC = 0;
    /**
     * 降順フラグ
     */
    public static final int DESC = 1;
    /**
     * 昇順降順切り替えフラグ
     */
    public static final int ALT = 0;
    /**
     * 昇順降順固定
     */
    public static final int FIX = 1;
    /**
     * 読み込み時のモード
     */
    protected int settingMode = NORMAL;
    /**
     * 通常読み込みモード
     */
    public static int NORMAL = 0;
    /**
     * 更新読み込みモード
     */
    public static int UPDATE = 1;

    /**
     * DataModel
     */
    public RJaDataModel() {
        // A null preSortKey means the first ALT sort never compares equal to a previous one, so it
        // is not reversed.
        rows = new Vector();
        columnNames = new RJaDataModelEntry();
        preSortKey = null;
    }

    /**
     * DataModel
     *
     * @param keys String[]
     */
    public RJaDataModel(String[] keys) {
        this();
        createModel(keys);
    }

    /**
     * DataModel
     *
     * @param keyValues String[][]
     */
    public RJaDataModel(String[][] keyValues) {
        this();
        createModel(keyValues);
    }

    /**
     * カラム名を取得する
     *
     * @return DataModelEntry
     */
    public RJaDataModelEntry getColumnNames() {
        return columnNames;
    }

    /**
     * カラム名でモデルを作成する
     *
     * @param keys String[]
     */
    public void createModel(String[] keys) {
        // Column keys are added with null values; a key that is already present keeps its position
        // and has its value reset to null.
        columnNames.setKeys(keys);
    }

    /**
     * カラムのキーと値でモデルを作成する
     *
     * @param keyValues String[][]
     */
    public void createModel(String[][] keyValues) {
        // Each inner array is {columnKey, subKey}; an inner array shorter than two cells throws
        // ArrayIndexOutOfBoundsException.
        columnNames.setKeysAndValues(keyValues);
    }

    /**
     * 列数を取得する
     *
     * @return int
     */
    public int getColumnCount() {
        return columnNames.size();
    }

    /**
     * 行数を取得する
     *
     * @return int
     */
    public int getRowCount() {
        return rows.size();
    }

    /**
     * 指定した列が利用可能かどうか
     *
     * @param col int
     * @return boolean
     */
    protected boolean isAvailColumn(int col) {
        return (col >= 0 && col < getColumnCount());
    }

    /**
     * 指定した行が利用可能かどうか
     *
     * @param row int
     * @return boolean
     */
    protected boolean isAvailRow(int row) {
        return (row >= 0 && row < getRowCount());
    }

    /**
     * 指定行を取得する
     *
     * @param row int
     * @return DataModelEntry
     */
    public RJaDataModelEntry getRow(int row) {
        // An out-of-range row gives null instead of an exception; getRowVector, setRow, remove and
        // the value accessors follow the same rule.
        RJaDataModelEntry entry = null;
        if (isAvailRow(row)) {
            entry = (RJaDataModelEntry) rows.get(row);
        }
        return entry;
    }

    /**
     * 指定行を値のみベクターで取得する
     *
     * @param row int
     * @return Vector
     */
    public Vector getRowVector(int row) {
        Vector v = null;
        if (isAvailRow(row)) {
            v = ((RJaDataModelEntry) rows.get(row)).getValues();
        }
        return v;
    }

    /**
     * 指定行の値をカラムのキーの順で取得する
     *
     * @param row int
     * @return DataModelEntry
     */
    public RJaDataModelEntry getRowBySubKey(int row) {
        // Rekeys the row, so that each row key k becomes columnNames.get(k). For example,
        // columnNames {id -> ID} and row {id -> 5} give {ID -> 5}; a row key missing from
        // columnNames becomes a null key.
        RJaDataModelEntry entry = null;
        if (isAvailRow(row)) {
            RJaDataModelEntry entry1 = new RJaDataModelEntry();
            RJaDataModelEntry entry2 = (RJaDataModelEntry) rows.get(row);
            Enumeration enumeration1 = entry2.elements();
            while (enumeration1.hasMoreElements()) {
                Object obj = enumeration1.nextElement();
                entry1.put(columnNames.get(obj), entry2.get(obj));
            }
            entry = entry1;
        }
        return entry;
    }

    /**
     * 指定行へセットする
     *
     * @param row int
     * @param entry DataModelEntry
     * @return DataModelEntry
     */
    public RJaDataModelEntry setRow(int row, RJaDataModelEntry entry) {
        RJaDataModelEntry oldEntry = null;
        if (isAvailRow(row)) {
            // The row is replaced in place and the displaced row is returned; for an invalid index
            // nothing changes and null is returned.
            oldEntry = (RJaDataModelEntry) rows.set(row, entry);
        }
        return oldEntry;
    }

    /**
     * 末尾に行を追加する
     *
     * @param entry DataModelEntry
     */
    public void addRow(RJaDataModelEntry entry) {
        rows.add(entry);
    }

    /**
     * 行を追加する
     *
     * @param row int
     * @param entry DataModelEntry
     */
    public void addRow(int row, RJaDataModelEntry entry) {
        // This is not range-checked: an index below zero or above getRowCount makes Vector throw
        // ArrayIndexOutOfBoundsException.
        rows.add(row, entry);
    }

    /**
     * ベクターから末尾に行を追加する
     *
     * @param v Vector
     */
    public void addRowVector(Vector v) {
        // The new row gets every column key through newEntry and then takes the vector's values by
        // position; columns beyond the vector's length stay null.
        RJaDataModelEntry entry = newEntry();
        entry.setValues(v);
        rows.add(entry);
    }

    /**
     * Enumerationを得る
     *
     * @return Enumeration
     */
    public Enumeration elements() {
        return rows.elements();
    }

    /**
     * 指定位置の値を取得する
     *
     * @param row int
     * @param key Object
     * @return Object
     */
    public Object getValueAt(int row, Object key) {
        Object value = null;
        if (isAvailRow(row)) {
            RJaDataModelEntry entry = getRow(row);
            value = entry.get(key);
        }
        return value;
    }

    /**
     * 指定位置の値を取得する
     *
     * @param row int
     * @param col int
     * @return Object
     */
    protected Object getValueAt(int row, int col) {
        // col is a position in the row's own key order; rows made by newEntry share the order of
        // columnNames.
        Object value = null;
        if (isAvailRow(row)) {
            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
            value = entry.get(col);
        }
        return value;
    }

    /**
     * 指定位置の値をセットする
     *
     * @param row int
     * @param key Object
     * @param value Object
     */
    public void setValueAt(int row, Object key, Object value) {
        if (isAvailRow(row)) {
            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
            entry.put(key, value);
        }
    }

    /**
     * 指定位置の値をセットする
     *
     * @param row int
     * @param col int
     * @param value Object
     */
    public void setValueAt(int row, int col, Object value) {
        if (isAvailRow(row)) {
            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
            // The position is turned into the row's key at that index, so the key order stays as
            // it is.
            entry.put(entry.getKey(col), value);
        }
    }

    /**
     * 指定位置の行を削除する
     *
     * @param row int
     * @return RJaDataModelEntry
     */
    public RJaDataModelEntry remove(int row) {
        RJaDataModelEntry entry = null;
        if (isAvailRow(row)) {
            entry = (RJaDataModelEntry) rows.remove(row);
        }
        return entry;
    }

    /**
     * 全ての行を削除する
     */
    public void removeAll() {
        rows.removeAllElements();
    }

    /**
     * 新しい登録用オブジェクトを生成
     *
     * @return RJaDataModelEntry
     */
    public RJaDataModelEntry newEntry() {
        // Each new row carries all column keys with null values and shares the search-key list of
        // columnNames by reference, so later changes to that list change how every such row
        // compares.
        RJaDataModelEntry entry = new RJaDataModelEntry();
        entry.setKeys(columnNames);
        entry.setSearchKeys(columnNames);
        return entry;
    }

    /**
     * 二次元表からRJaDataModelを作成する
     *
     * @param list Object[][]
     */
    public void setValues(Object[][] list) {
        // Rows are inserted at index r rather than appended, so existing rows end up behind them;
        // for example, two old rows and a three-row list give new rows at 0 to 2 and the old ones
        // at 3 and 4. Each list row needs at least getColumnCount cells, and these entries have no
        // search keys.
        for (int r = 0; r < list.length; r++) {
            RJaDataModelEntry entry = new RJaDataModelEntry();
            Enumeration enumeration = columnNames.elements();
            for (int c = 0; enumeration.hasMoreElements(); c++) {
                entry.put(enumeration.nextElement(), list[r][c]);
            }
            rows.add(r, entry);
        }
    }

    /**
     * RJaDataModelからModelを作成します。
     *
     * @param dataModel RJaDataModel
     */
    public void setValues(RJaDataModel dataModel) {
        // Values are copied by this model's column keys: a key the source row lacks gives null,
        // and source keys outside this model are dropped. Rows are appended.
        Enumeration enumeration = dataModel.elements();
        while (enumeration.hasMoreElements()) {
            RJaDataModelEntry entry = newEntry();
            entry.setValues((RJaDataModelEntry) enumeration.nextElement());
            addRow(entry);
        }
    }

    /**
     * RJaDataModelからModelを作成します。 サブキーを使用します。
     *
     * @param dataModel RJaDataModel
     */
    public void setValuesSubkey(RJaDataModel dataModel) {
        // For each own key k the value comes from the source row at columnNames.get(k); for
        // example, columnNames {name -> NAME} and source {NAME -> x} give {name -> x}.
        Enumeration enumeration = dataModel.elements();
        while (enumeration.hasMoreElements()) {
            RJaDataModelEntry entry = newEntry();
            entry.setValues((RJaDataModelEntry) enumeration.nextElement(), columnNames);
            addRow(entry);
        }
    }

    /**
     * 新しくセットされたエントリ属性を取得。以前のものを返す。
     *
     * @param e RJaDataModelEntry
     * @return RJaDataModelEntry
     */
    public RJaDataModelEntry replace(RJaDataModelEntry e) {
        // The given entry itself becomes columnNames, and null installs an empty one; existing
        // rows keep their own keys.
        RJaDataModelEntry temp = columnNames;
        columnNames = (e == null) ? new RJaDataModelEntry() : e;
        return temp;
    }

    /**
     * 新しくセットされたデータモデルを取得。以前のものを返す。
     *
     * @param data Vector
     * @return Vector
     */
    public Vector replace(Vector data) {
        Vector temp = rows;
        // The given Vector becomes the live row store without a copy, and null installs an empty
        // one.
        rows = (data == null) ? new Vector() : data;
        return temp;
    }

    /**
     * 未変更のエントリを削除する。
     */
    public void removeUntouched() {
        // The loop walks downward so that removing a row never shifts a row that has not been
        // visited yet.
        for (int row = getRowCount() - 1; row >= 0; row--) {
            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
            if (!entry.isTouched()) {
                remove(row);
            }
        }
    }

    /**
     * 更新フラグをクリアする。
     */
    public void clearTouched() {
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((RJaDataModelEntry) e.nextElement()).untouched();
        }
    }

    /**
     * DataModelの読み込み更新モードを指定する。
     */
    public void beginSetting() {
        beginSetting(UPDATE);
    }

    /**
     * DataModelの読み込みモードを指定する。
     *
     * @param mode int
     */
    public void beginSetting(int mode) {
        // settingMode is not reset by completeSetting, so availEntry keeps searching until
        // beginSetting(NORMAL) is called.
        settingMode = mode;
        // 更新モードの場合
        if (settingMode == UPDATE) {
            // 読み込み前に変更フラグをクリアする。
            clearTouched();
        }
    }

    /**
     * DataModelの読み込み更新モードを終了する。
     */
    public void completeSetting() {
        // 更新モードの場合
        if (settingMode == UPDATE) {
            // 未変更のエントリを削除する。
            removeUntouched();
        }
    }

    /**
     * RJaDataModelEntryをセットする。 更新モード指定時は、既存のエントリ取得、既存がnullの場合、新規セットする。 通常モードの場合、新規セットする。
     *
     * @param entry RJaDataModelEntry
     * @return RJaDataModelEntry
     */
    public RJaDataModelEntry availEntry(RJaDataModelEntry entry) {
        // In UPDATE mode an equal stored row is returned in place of the argument, and the
        // argument is appended only when no row matches. A found row is not marked here; it
        // survives completeSetting only if the caller then writes to it with put. NORMAL mode
        // appends every entry, duplicates included.
        RJaDataModelEntry re = entry;
        // 更新モードの場合
        if (settingMode == UPDATE) {
            re = searchEntry(entry);
            // nullの場合
            if (re == null) {
                re = entry;
                addRow(re);
            }
        } else {
            addRow(re);
        }
        return re;
    }

    /**
     * RJaDataModelEntryを検索する。
     *
     * @param entry RJaDataModelEntry
     * @return RJaDataModelEntry
     */
    public RJaDataModelEntry searchEntry(RJaDataModelEntry entry) {
        // This is a linear scan that calls each stored row's equals, so the stored row's search
        // keys decide a match; without search keys only the same object matches.
        RJaDataModelEntry re = null;
        Enumeration enumeration = elements();
        while (enumeration.hasMoreElements()) {
            RJaDataModelEntry e = (RJaDataModelEntry) enumeration.nextElement();
            if (e.equals(entry)) {
                re = e;
                break;
            }
        }
        return re;
    }

    /**
     * RJaDataModelEntryの行位置を取得する。
     *
     * @param entry RJaDataModelEntry
     * @return int
     */
    public int indexOf(RJaDataModelEntry entry) {
        return rows.indexOf(entry);
    }

    /**
     * 指定条件で検索する。
     *
     * @param key Object
     * @param value Object
     * @return int
     */
    public int search(Object key, Object value) {
        // Returns the index of the first row whose value at key equals value, or -1 if none does;
        // value must not be null, because value.equals is called on it.
        int row = 0;
        int retInt = -1;
        Enumeration enumeration = elements();
        while (enumeration.hasMoreElements()) {
            RJaDataModelEntry e = (RJaDataModelEntry) enumeration.nextElement();
            if (value.equals(e.get(key))) {
                retInt = row;
                break;
            }
            row++;
        }
        return retInt;
    }

    public void print() {
        System.out.println("DataModel");
        System.out.print("[columnNames]:");
        columnNames.print();
        System.out.println("[rows]:");
        Enumeration enumeration = rows.elements();
        while (enumeration.hasMoreElements()) {
            ((RJaDataModelEntry) enumeration.nextElement()).print();
        }
    }

    /**
     * テーブル中のデータを任意の列を基準にソートする。
     *
     * @param sKey SortKey
     */
    public void sort(SortKey sKey) {
        // Sorts by a single key in ALT mode, so a repeated call with an equal key flips the order.
        sort(sKey, ALT);
    }

    /**
     * テーブル中のデータを任意の列を基準にソートする。
     *
     * @param keys Vector
     */
    public void sort(Vector keys) {
        sort(keys, ALT);
    }

    /**
     * テーブル中のデータを任意の列を基準にソートする。
     *
     * @param sKey SortKey
     * @param mode int
     */
    public void sort(SortKey sKey, int mode) {
        Vector keys = new Vector(1);
        keys.add(sKey);
        sort(keys, mode);
    }

    /**
     * テーブル中のデータを任意の列を基準にソートする。
     *
     * @param keys Vector
     * @param mode int
     */
    public void sort(Vector keys, int mode) {
        // FIX mode never reverses and follows each SortKey's own direction; it leaves preMode as
        // it was but still records the keys.
        boolean asc = false;
        // 切り替えモードの場合
        if (mode == ALT) {
            // Keys compare through SortKey.equals, that is, by key string. Example: sort(name) is
            // not reversed, sort(name) again is reversed, then sort(age) is not reversed.
            asc = (keys.equals(preSortKey)) ? !preMode : false;
            preMode = asc;
        }
        // 入れ替えキーを記憶する。
        preSortKey = keys;
        // 配列にデータをセットする。
        int size = rows.size();
        // Rows are copied into an array, sorted with Arrays.sort, and written back into the same
        // Vector; the object sort is stable, so rows that compare equal keep their previous order.
        RJaDataModelEntry[] rowData = new RJaDataModelEntry[size];
        Enumeration enumeration = rows.elements();
        for (int index = 0; enumeration.hasMoreElements(); index++) {
            rowData[index] = (RJaDataModelEntry) enumeration.nextElement();
        }
        // ソートを実行する。
        Arrays.sort(rowData, new DataComparator(keys, asc));
        // 配列からVectorにデータを移行する。
        for (int index = 0; index < size; index++) {
            rows.set(index, rowData[index]);
        }
    }

    /**
     * Compares two rows key by key, and the first key whose values differ decides; the sign flips
     * for a DESC key and flips again when reverse is set.
     */
    class DataComparator implements Comparator {

        private Vector keys;

        private boolean reverse;

        /**
         * dataComparatorを構築する。
         *
         * @param keys Vector
         * @param reverse boolean
         */
        DataComparator(Vector keys, boolean reverse) {
            super();
            this.keys = keys;
            this.reverse = reverse;
        }

        public int compare(Object o1, Object o2) {
            int ret = 0;
            int direction = 0;
            for (Enumeration enumeration = keys.elements(); enumeration.hasMoreElements();) {
                SortKey sortKey = (SortKey) enumeration.nextElement();
                // direction is overwritten for each key and the loop breaks right after the
                // deciding key, so the DESC flip uses that key's direction; if all keys tie, ret
                // stays 0.
                direction = sortKey.getDirection();
                // Values are looked up by the SortKey's string form, so the row keys must be those
                // same strings.
                Object obj1 = ((RJaDataModelEntry) o1).get(sortKey.toString());
                Object obj2 = ((RJaDataModelEntry) o2).get(sortKey.toString());
                // 両方ともnullの場合
                if (obj1 == null && obj2 == null) {
                    // When both values are null this key ties, and the next key is tried.
                    continue;
                }
                // A null value sorts before any non-null one, before the direction flips.
                if (obj1 == null) {
                    ret = -1;
                    break;
                }
                if (obj2 == null) {
                    ret = 1;
                    break;
                }
                if (obj1 instanceof Comparable) {
                    // Values in one column must be mutually comparable, or compareTo throws
                    // ClassCastException.
                    ret = ((Comparable) obj1).compareTo(obj2);
                    if (ret != 0) {
                        break;
                    }
                } else {
                    if (obj1 instanceof Boolean) {
                        if (((Boolean) obj1).equals(obj2)) {
                            continue;
                        } else {
                            ret = ((Boolean) obj1).booleanValue() ? 1 : -1;
                            break;
                        }
                    } else {
                        // Any other object is compared by its toString text.
                        ret = obj1.toString().compareTo(obj2.toString());
                        if (ret != 0) {
                            break;
                        }
                    }
                }
            }
            if (direction == DESC) {
                ret = -ret;
            }
            if (reverse) {
                ret = -ret;
            }
            return ret;
        }
    }

    /**
     * ソートの基準となるキー情報です。
     */
    public class SortKey {

        /**
         * キーオブジェクトです。
         */
        private Object key;

        /**
         * ソート順序を保持します。
         */
        private int direction;

        /**
         * SortKey
         *
         * @param key Object
         */
        public SortKey(Object key) {
            // SortKey is an inner class and is created through a model instance, for example
            // model.new SortKey("name"); this form sorts ascending.
            this(key, ASC);
        }

        /**
         * SortKey
         *
         * @param key Object
         * @param direction int
         */
        public SortKey(Object key, int direction) {
            super();
            this.key = key;
            this.direction = direction;
        }

        /**
         * ソートの順番を取得します。
         *
         * @return int
         */
        public int getDirection() {
            return direction;
        }

        /**
         * 同一性を比較します。
         *
         * @param o Object
         * @return boolean
         */
        public boolean equals(Object o) {
            // Only the key strings are compared and the direction is ignored, so ALT toggling
            // treats ASC and DESC keys on the same column as equal; a null key equals nothing, not
            // even itself.
            boolean ret = false;
            if (key != null && o instanceof SortKey) {
                if (toString().equals(o.toString())) {
                    ret = true;
                }
            }
            return ret;
        }

        /**
         * ハッシュコードを取得します。
         *
         * @return int
         */
        public int hashCode() {
            // Hashes the key string, which matches equals; a null key hashes to 0.
            int ret = 0;
            if (key != null) {
                ret = key.toString().hashCode();
            }
            return ret;
        }

        /**
         * 文字列で取得する。
         *
         * @return String
         */
        public String toString() {
            String ret = null;
            if (key != null) {
                ret = key.toString();
            }
            return ret;
        }
    }
}
