/*
 * Indexes a JTable's current rows and columns in two hash maps, so that a row can be found by its
 * cell contents and a column by its identifier without scanning the table. setAnalysisComponent
 * builds both maps from the table as it is at that moment. createRowMap keys each view row by its
 * cells laid out in model column order, and createColumnMap keys each column by its identifier
 * text. searchTableRow and findColumn then only look keys up. The maps are not refreshed when the
 * table changes, so the component must be set again, and passing null empties both maps. Lookups
 * and rebuilds synchronize on the instance, so a lookup never runs while the maps are being
 * rebuilt.
 */
package lanvivan.client.com.restoreview.light;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.restoreview.TableComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.utility.CollectionUtilities;

/**
 * <code>javax.swing.JTable</code>の解析時に行列辞書データを使用することで、解析効率を向上させる辞書ベースタイプのテーブルコンポーネントパーサ。<br/>
 * 解析対象としての<code>javax.swing.JTable</code>が変化しない状態で検索処理を頻繁に実行する場合に有効。<br/>
 * 解析対象の行データ内容が変更された場合、最新情報を保持できない。<br/>
 * この場合は<code>setAnalysisComponent(...)</code>メソッドを毎回実行することで対処すること。
 *
 * 
 */
public class LightTableComponentParser
    implements TableComponentParser {
    /** 解析対象のテーブルコンポーネント */
    private JTable analysisComponent = null;
    
    /** 解析対象の行内容に対する行コードマップ */
    private Map analysisRowMap = new HashMap(0);
    
    /** 解析対象の列名に対する列マップ */
    private Map analysisColumnMap = new HashMap(0);

    
    /**
     * 指定された内容を含む行コードを取得する。解析対象のコンポーネント設定後、呼び出されること。
     * 
     * @param rowValue 行内容のオブジェクト配列値（視覚順序の列でなく、論理順序の列で配列設定）。
     * @return 行コード（-1の場合は発見されなかった）。
     */
    public synchronized int searchTableRow(Object[] rowValue) {
        // -1 is returned for a null row, when no table is set, and for contents that match no row.
        int rowIndex = UNKNOWN_TABLE_ROW;
        
        // 整合性チェック
        if (rowValue == null) {
            return rowIndex;
        }
        if (getAnalysisComponent() == null) {
            return rowIndex;
        }
        
        // The key must be built exactly as createRowMap built it, so the array must hold one slot
        // per model column, in model column order.
        String mapKey = createRowMapKey(rowValue);
        
        if (this.analysisRowMap.containsKey(mapKey)) {
            // マップから行コードを取得
            Integer indexObj = (Integer)this.analysisRowMap.get(mapKey);
            // The stored value is the view row index as it was when the map was built.
            rowIndex = indexObj.intValue();
        }
        
        return rowIndex;
    }
    
    /**
     * 指定された名前を持つ列を取得する。解析対象のコンポーネント設定後、呼び出されること。
     * 
     * @param identifier 識別子。
     * @return 列。発見されない場合はnull。 
     */
    public synchronized TableColumn findColumn(Object identifier) {
        TableColumn column = null;
        
        // 整合性チェック
        if (identifier == null) {
            return column;
        }
        if (getAnalysisComponent() == null) {
            return column;
        }
        
        // Matching is on identifier text, so any object whose toString equals a column
        // identifier's text finds that column.
        String mapKey = createColumnMapKey(identifier);
        
        if (this.analysisColumnMap.containsKey(mapKey)) {
            // マップから列を取得
            column = (TableColumn)this.analysisColumnMap.get(mapKey);
        }
        
        return column;
    }

    
    /**
     * 解析対象のコンポーネントを設定する。
     * 
     * @param <code>javax.swing.JTable</code> 以外のコンポーネントは指定できない。
     * @see lanvivan.client.com.restoreview.ComponentParser#setAnalysisComponent(java.awt.Component)
     */
    public synchronized void setAnalysisComponent(Component component)
        throws UnsupportedComponentException {
        
        // コンポーネントのタイプをチェック
        if (component != null && (! (component instanceof JTable))) {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTable' are not supported.");
        }
        
        // Null passes the check; createRowMap and createColumnMap then return null, and both maps
        // are cleared below.
        this.analysisComponent = (JTable)component;

        int createdSize = 0;
        
        // 行コードマップの作成
        long startTime = System.currentTimeMillis();
        Map rowMap = createRowMap(this.analysisComponent);
        
        if (rowMap != null && (! rowMap.isEmpty())) {
            // A copy of the newly built map replaces the field, while the empty case clears the
            // existing map instead.
            this.analysisRowMap = new HashMap(rowMap);
            createdSize = rowMap.size();
        } else {
            this.analysisRowMap.clear();
            createdSize = 0;
        }
        
        // Output appears only when a debug system property is on, as
        // LightTableViewRestorer.isDebugMode decides.
        debugPrint("row map : create time=" + (System.currentTimeMillis() - startTime) + "ms. "
                + "size=" + createdSize);
        
        
        // 列マップの作成
        startTime = System.currentTimeMillis();
        Map columnMap = createColumnMap(this.analysisComponent);
        
        if (columnMap != null && (! columnMap.isEmpty())) {
            this.analysisColumnMap = new HashMap(columnMap);
            createdSize = columnMap.size();
        } else {
            this.analysisColumnMap.clear();
            createdSize = 0;
        }
        
        debugPrint("column map : create time=" + (System.currentTimeMillis() - startTime) + "ms. "
                + "size=" + createdSize);

    }

    /**
     * 解析対象のコンポーネントを返す。
     * @return 解析対象のコンポーネント。
     */
    protected synchronized Component getAnalysisComponent() {
        return this.analysisComponent;
    }
    
    
    /**
     * 指定された <code>JTable</code> から辞書マップデータを生成する。<br/>
     * マップは行内容を識別キーとし、値に行コードが設定されている。
     * 
     * @param table 解析する<code>JTable</code>。
     * @return 生成されたマップ（初期の<code>JTable</code>が<code>null</code>の場合は<code>null</code>を返す）。
     */
    protected Map createRowMap(JTable table) {
        Map rowMap = null;
        
        if (table != null) {
            // JTable モデルから行内容を取得
            int rowCount = table.getRowCount();
            // The view column count can be smaller than the model's. Model columns absent from the
            // view keep null slots, which createRowMapKey writes as "null".
            int columnCount = table.getColumnCount();

            // 解析時のコレクションの衝突回数を軽減するために、初期サイズを大きめに取っておく
            // 小さめにするとマップの再構築（取得後のサイズ調整）が頻発し動作負荷が大きくなる
            int initialSize = CollectionUtilities.getHashModerateSize(rowCount);
            rowMap = new HashMap(initialSize);
            
            for (int i = 0; i < rowCount; i++) {
                // 視覚順序に依存せず常に同一のデータの並びを保証するため、論理順序で
                // 内容オブジェクトを生成
                Object[] rowValue = new Object[table.getModel().getColumnCount()];
                
                for (int j = 0; j < columnCount; j++) {
                    // いわゆる視覚インデックスによる情報値の取得
                    int viewIndex = j;
                    
                    // 視覚順序モデルを対応づけて論理順序モデルの情報値を取得
                    int modelIndex = table.convertColumnIndexToModel(viewIndex);
                    // Example: with model columns (name, age) shown as (age, name), view column 0
                    // converts to model index 1. The array is therefore always {name, age},
                    // whatever the on-screen column order.
                    rowValue[modelIndex] = table.getValueAt(i, j);
                }
                
                // マップへの登録
                String mapKey = createRowMapKey(rowValue);
                // i is a view row index, which is the kind of index JTable selection methods take.
                Integer rowIndex = new Integer(i);
                
                // Rows with identical contents share a key. The first row keeps it and later ones
                // are only reported on standard error, so searchTableRow returns the first of
                // them.
                if (rowMap.containsKey(mapKey)) {
                    // 衝突キーが発見された（基本的にあり得ないはず）
                    System.err.println("found overlapping key [" + mapKey + "].");
                } else {
                    rowMap.put(mapKey, rowIndex);
                }
            }
        }
        
        return rowMap;
    }
    
    /**
     * 指定された <code>JTable</code> から列データのマップを生成する。<br/>
     * マップは列名を識別キーとし、値に列情報が設定されている。
     * 
     * @param table 解析する<code>JTable</code>。
     * @return 生成されたマップ（初期の<code>JTable</code>が<code>null</code>の場合は<code>null</code>を返す）。
     */
    protected Map createColumnMap(JTable table) {
        Map columnMap = null;
        
        if (table != null) {
            // JTable モデルから列情報を取得
            int columnCount = table.getColumnCount();

            // 列コード（視覚順序）に基づいて実データを取得
            TableColumnModel columnModel = table.getColumnModel();

            // 解析時のコレクションの衝突回数を軽減するために、初期サイズを大きめに取っておく
            // 小さめにするとマップの再構築（取得後のサイズ調整）が頻発し動作負荷が大きくなる
            int initialSize = CollectionUtilities.getHashModerateSize(columnCount);
            columnMap = new HashMap(initialSize);
            
            for (int i = 0; i < columnCount; i++) {
                // 列毎に識別子をキーとしてマップに登録
                TableColumn column = columnModel.getColumn(i);
                String mapKey = createColumnMapKey(column.getIdentifier());
                
                // Columns whose identifiers have the same text share a key, and the first column
                // keeps it.
                if (columnMap.containsKey(mapKey)) {
                    // 衝突キーが発見された（基本的にあり得ないはず）
                    System.err.println("found overlapping key [" + mapKey + "].");
                } else {
                    columnMap.put(mapKey, column);
                }
            }
        }
        
        return columnMap;
    }
    
    /**
     * 指定された内容から行データのマップキーを生成する。
     * @param rowValue 行の内容。
     * @return 生成されたマップキー（<code>rowValue</code> が<code>null</code>の場合は<code>null</code>を返す）。
     */
    protected String createRowMapKey(Object[] rowValue) {
        // A null array gives a null key; an empty array gives an empty string.
        StringBuffer valueKey = null;
        if (rowValue != null) {
            valueKey = new StringBuffer();
            
            for (int i = 0; i < rowValue.length; i++) {
                // Example: {"abc", null, 3} becomes "abc, null, 3, ", because every value,
                // including the last, is followed by ", ".
                valueKey.append(String.valueOf(rowValue[i]));
                valueKey.append(", ");
            }
        }
        
        String mapKey = null;
        if (valueKey != null) {
            mapKey = valueKey.toString();
        }
        
        return mapKey;
    }
    
    /**
     * 指定された識別子オブジェクトから列データのマップキーを生成する。
     * @param identifier 識別子オブジェクト（基本的に<code>java.lang.String</code>型であるが、<code>toString()</code>メソッドが有効な
     * 文字列値を返していれば、どんなオブジェクトでもよい）。
     * @return 生成されたマップキー（<code>identifier</code> が<code>null</code>の場合は<code>null</code>を返す）。
     */
    protected String createColumnMapKey(Object identifier) {
        String mapKey = null;
        if (identifier != null) {
            mapKey = identifier.toString();
        }
        
        return mapKey;
    }

    /**
     * デバッグ情報を標準エラー出力する。
     * @param msg 情報メッセージ。
     */
    protected void debugPrint(String msg) {
        // Prefixes the message with this class's name and passes it to
        // LightTableViewRestorer.debugPrint, which writes to standard error only in debug mode.
        String str = "<" + getClass().getName() + ">";
        
        LightTableViewRestorer.debugPrint(str + msg);
    }
    
}
