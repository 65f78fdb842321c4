/*
 * Saves a JTable's selected rows by their cell contents and its column widths by column
 * identifier, then reapplies them later, even after the rows have been reloaded or reordered.
 * saveViewComponent records each selected row as an array of cell values in model column order,
 * plus each view column's width. restoreViewComponent hands the table to a TableComponentParser,
 * which indexes the current rows and columns, and uses it to find where each saved row and column
 * now is. The restore mode bits choose what is applied: selection alone by default, and column
 * widths when an ALL_COLUMN_WIDTH_RESTORE bit is set. Errors inside save and restore are printed
 * rather than thrown.
 */
package lanvivan.client.com.restoreview.light;

import java.awt.Component;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.restoreview.ComponentParser;
import lanvivan.client.com.restoreview.TableComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.UnsupportedRestoreModeException;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.com.restoreview.utility.CollectionUtilities;

/**
 * <code>javax.swing.JTable</code>の選択行と列幅を保存・復元するビューリストア。
 * 
 */
public class LightTableViewRestorer
    implements ViewRestorer {
    /** 列幅の復元モード */
    static final int COLUMN_WIDTH_RESTORE = 0x1000;

    /** すべて列幅の復元モード */
    public static final int ALL_COLUMN_WIDTH_RESTORE = 0x3000;
    
    /** 復元モード */
    private int restoreMode = 0x0;
    
    /** コンポーネントパーサ */
    private TableComponentParser componentParser = null;

    /** 保存されたコンポーネントの選択行内容の集合 */
    private Set selectionSet = new HashSet();
    
    /** 保存された列毎の列幅マップ */
    private Map widthsMap = new HashMap();
    
    /**
     * Leaves the restorer in selection-only mode with a LightTableComponentParser, so it works
     * without further setup.
     */
    public LightTableViewRestorer() {
        super();
        
        initInstance();
    }
    
    
    //////////////////////////////////////////////////////////////////////
    //
    // ViewRestorerインタフェース
    //
    
    /**
     * テーブルの選択状態を保存する。基本的にこのメソッドは<code>restoreViewComponent(...)</code>復元前に実行すること。
     *
     * @param component 状態保存対象となるコンポーネント。ビューに依存する復元ロジックが組み込まれているコンポーネントを指定すること。<br/>
     * このコンポーネントに対して<code>getRowCount()</code>、<code>getSelectedRows()</code>、<code>convertColumnIndexToModel(int)</code>、
     * <code>getValueAt(int, int)</code>を使用するため注意すること。
     * @exception UnsupportedComponentException
     *            サポートしていないコンポーネントを指定した場合。
     * @see lanvivan.client.com.restoreview.ViewRestorer#saveViewComponent(java.awt.Component)
     */
    public void saveViewComponent(Component component)
        throws UnsupportedComponentException {
        
        // A null component is ignored. A non-JTable is refused before the try block, so that
        // exception does reach the caller.
        if (component == null) {
            return;
        } else if (! (component instanceof JTable)) {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTable' are not supported.");
        }

        try {
            JTable table = (JTable)component;
            
            debugPrint("<" + getClass().getName() + ">execute save...");
            long startTime = System.currentTimeMillis();
            
            // 選択行の保存
            int[] selectedRows = table.getSelectedRows();
            // With no selected rows, the set from an earlier save is cleared.
            this.selectionSet.clear();
            if (selectedRows != null && selectedRows.length > 0) {
                // When rows are selected, the cleared set is replaced by a new one sized from the
                // selection count.
                int initialSize = CollectionUtilities.getHashModerateSize(selectedRows.length);
                this.selectionSet = new HashSet(initialSize);
                
                for (int i = 0; i < selectedRows.length; i++) {
                    // The array is built the same way LightTableComponentParser.createRowMap
                    // builds its rows, which lets the parser's row map find the row again by
                    // content.
                    Object rowValue = createIdentifier(table, selectedRows[i]);
                    
                    // 選択行内容を集合に登録
                    if (! this.selectionSet.add(rowValue)) {
                        // ありえないケース（調査が必要）
                        System.err.println("found same identifier : " + rowValue);
                    }
                }
            }
            
            // 列幅の保存
            TableColumnModel columnModel = table.getColumnModel();
            if (columnModel != null) {
                // Columns are read in view order from the column model, so model columns not in
                // the view get no saved width.
                int columnCount = table.getColumnCount();
                
                for (int i = 0; i < columnCount; i++) {
                    TableColumn column = columnModel.getColumn(i);
                    
                    Object identifier = createIdentifier(column);
                    int columnWidth = column.getWidth();
                    Integer width = new Integer(columnWidth);
                    
                    // An entry keyed by the same identifier is overwritten by the latest save.
                    this.widthsMap.put(identifier, width);
                }
            }
            
            debugPrint("<" + getClass().getName() + ">save : " + (System.currentTimeMillis() - startTime)+"ms.");
        } catch (Exception e) {
            // 例外は外に投げず、システムエラーとして出力して処理を抜ける
            System.err.println("[Light Table]Save View Failure");
            e.printStackTrace();
            
            // 今の状況では、復元実行時に矛盾が起きるので情報をリリースする
            releaseSavedViewComponent();
        }
    }

    /**
     * テーブルの選択状態を復元する。基本的に<code>restoreViewComponent(...)</code>実行前に<code>saveViewComponent(...)</code>を実行しておくこと。
     * 
     * @param component 状態復元対象となるコンポーネント。<br/>
     * このコンポーネントに対して<code>getRowCount()</code>、<code>getSelectedRows()</code>、<code>convertColumnIndexToModel(int)</code>、
     * <code>getValueAt(int, int)</code>を使用するため注意すること。
     * @exception UnsupportedComponentException
     *            サポートしていないコンポーネントを指定した場合。
     * @see lanvivan.client.com.restoreview.ViewRestorer#restoreViewComponent(java.awt.Component)
     */
    public void restoreViewComponent(Component component)
        throws UnsupportedComponentException {
        
        if (component == null) {
            return;
        } else if (! (component instanceof JTable)) {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTable' are not supported.");
        }

        try {
            // With nothing saved, the restore returns without touching the table, including its
            // current selection.
            if (hasSavedViewComponent()) {
                debugPrint("<" + getClass().getName() + ">execute restore "
                        + " [mode=" + Integer.toHexString(this.restoreMode) + "]...");
                long startTime = System.currentTimeMillis();
                
                // コンポーネントの順次設定（指定モード毎に）
                JTable table = (JTable)component;
                // The cast relies on setComponentParser accepting only TableComponentParser
                // instances. Attaching the table next makes the parser index the rows as they are
                // now, which is what lets saved rows be found after a reload.
                TableComponentParser parser = (TableComponentParser)getComponentParser();
                
                // 解析対象のコンポーネントを設定
                parser.setAnalysisComponent(table);
                
                // すべてのアイテムの選択状態をクリア
                table.clearSelection();
                
                // 選択行の復元
                if (isSpecified(SELECTION_RESTORE)) {
                    Iterator iterator = this.selectionSet.iterator();
                    while (iterator.hasNext()) {
                        Object identifier = iterator.next();
                        // Example: a row saved as {"x", 1} that now sits at view row 5 gives the
                        // key "x, 1, ", which maps to 5, so row 5 is selected. A row no longer
                        // present gives -1 and is skipped.
                        int rowIndex = parser.searchTableRow((Object[])identifier);
                        
                        // 指定されたコードが取得できた場合は選択状態を設定
                        if (rowIndex != TableComponentParser.UNKNOWN_TABLE_ROW) {
                            // Adding a one-row interval keeps the rows selected by earlier
                            // iterations, building a multi-row selection after clearSelection.
                            table.addRowSelectionInterval(rowIndex, rowIndex);
                        }
                    }
                }
                
                // 列幅の復元
                if (isSpecified(ALL_COLUMN_WIDTH_RESTORE)) {
                    Iterator iterator = this.widthsMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        Object identifier = iterator.next();
                        // Columns are found by identifier text, so a saved width follows its
                        // column even after the column has been moved.
                        TableColumn column = parser.findColumn(identifier);
                        
                        // 指定された列識別子が取得できた場合は列幅を設定
                        if (column != null) {
                            Integer width = (Integer)this.widthsMap.get(identifier);
                            
                            column.setPreferredWidth(width.intValue());
                        }
                    }
                }
                
                // 解析対象のコンポーネントを解除（失敗しても無視）
                try {
                    // Detaching with null makes LightTableComponentParser clear its maps and drop
                    // the table, so the index is rebuilt on every restore.
                    parser.setAnalysisComponent(null);
                } catch (UnsupportedComponentException e) {
                    // 無視
                }
                
                // Saved state is kept after restoring, so the same state can be applied again.
                debugPrint("<" + getClass().getName() + ">restore : " + (System.currentTimeMillis() - startTime)+"ms.");
            }
        } catch (Exception e) {
            // 例外が発生しても外に投げず、復元処理を終了し、システムエラーとして出力する
            System.err.println("[Light Table]Restore View Failure");
            // Exceptions from the parser or the table end the restore here and are not thrown to
            // the caller.
            e.printStackTrace();
        }
    }

    /**
     * 復元モードを設定する。
     * 
     * @param restoreMode 復元モード（複数設定可能なのでORで連結する）。
     * @exception UnsupportedRestoreModeException
     *            サポートしていない復元モードが指定された場合。
     * @see lanvivan.client.com.restoreview.ViewRestorer#setRestoreMode(int)
     */
    public void setRestoreMode(int restoreMode)
        throws UnsupportedRestoreModeException {
        
        // パラメータチェック
        if (! isSupportedRestoreMode(restoreMode)) {
            // Only bits 0x0001, 0x1000 and 0x2000 are allowed: 0x3001 passes, while 0x0002 or
            // 0x4000 ends here.
            String msg = "The parameter which is not supported was specified [" + restoreMode + "].";
            throw new UnsupportedRestoreModeException(msg);
        }
        
        this.restoreMode = restoreMode;
    }

    /**
     * 現在設定されている復元モード（OR済みの数値）を取得する。
     * @return 復元モードの数値。
     * @see lanvivan.client.com.restoreview.ViewRestorer#getRestoreMode()
     */
    public int getRestoreMode() {
        return this.restoreMode;
    }

    /**
     * このクラス独自のコンポーネントパーサを設定する。
     * 
     * @param componentParser 設定対象となるコンポーネントパーサ。<code>restoreview.TableComponentParser</code> 以外は利用できない。
     * @throws IllegalArgumentException 指定されたコンポーネントが正しくない場合。
     * @see lanvivan.client.com.restoreview.ViewRestorer#setComponentParser(lanvivan.client.com.restoreview.ComponentParser)
     */
    public void setComponentParser(ComponentParser componentParser)
        throws IllegalArgumentException {
        
        // パラメータチェック（パーサの型をチェックする）
        if (componentParser == null || (! (componentParser instanceof TableComponentParser))) {
            // Null is refused as well, which keeps the parser that restoreViewComponent casts and
            // calls non-null.
            throw new IllegalArgumentException("Any components other than 'restoreview.TableComponentParser' are not supported.");
        }

        this.componentParser = (TableComponentParser)componentParser;
    }

    /**
     * 現在設定されているコンポーネントパーサを取得する。
     * @return コンポーネントパーサ。対応するコンポーネントパーサを持たない場合はnull。
     * @see lanvivan.client.com.restoreview.ViewRestorer#getComponentParser()
     */
    public ComponentParser getComponentParser() {
        return this.componentParser;
    }
    
    /**
     * 指定された復元モードがサポートされているか否かを判定する。
     * @param restoreMode 復元モードの数値。
     * @return サポートされているモードの場合は<code>true</code>。
     */
    public boolean isSupportedRestoreMode(int restoreMode) {
        // 選択状態と列幅だけ復元する
        return ((restoreMode & ~SELECTION_RESTORE & ~ALL_COLUMN_WIDTH_RESTORE) == 0);
    }
    
    /**
     * 状態保存された<code>javax.swing.JComponent</code>が存在するか否かを判定する。
     * @return 対象が存在する場合は<code>true</code>。
     */
    public boolean hasSavedViewComponent() {
        boolean result = true;
        
        // State counts as saved if either selections or widths exist, so a table saved with no
        // rows selected still restores its widths.
        if (this.selectionSet.isEmpty() && this.widthsMap.isEmpty()) {
            result = false;
        }
        
        return result;
    }
    
    /**
     * 状態保存された<code>javax.swing.JComponent</code>を解放する。
     */
    public void releaseSavedViewComponent() {
        this.selectionSet.clear();
        this.widthsMap.clear();
    }

    
    //////////////////////////////////////////////////////////////////////
    //
    // 内部処理

    /**
     * インスタンスを初期化する。
     */
    protected void initInstance() {
        // 選択行の復元モードの設定
        int mode = SELECTION_RESTORE;
        
        // SELECTION_RESTORE is within the supported bits, so setRestoreMode accepts it here.
        try {
            setRestoreMode(mode);
        } catch (UnsupportedRestoreModeException e) {
            // 基本的に起きるはずがない（この時点で指定された復元モードは正しい）
            throw new RuntimeException();
        }
        
        // コンポーネントパーサの設定
        this.componentParser = new LightTableComponentParser();
    }
    
    /**
     * 指定された復元モードが有効か否かを判定する。
     * 
     * @param restoreMode 復元モード。
     * @return 有効の場合は<code>true</code>。
     */
    protected boolean isSpecified(int restoreMode) {
        // A test is true when any of its bits is set. With mode 0x1001,
        // isSpecified(ALL_COLUMN_WIDTH_RESTORE) gives 0x1000 > 0, so widths are restored even
        // though 0x2000 is off.
        return ((getRestoreMode() & restoreMode) > 0);
    }
    

    /**
     * 指定された行の内容を論理順序の列で並べた配列を識別子として生成する。
     * @param table 対象のテーブル。
     * @param rowIndex 行コード。
     * @return 行内容のオブジェクト配列。
     */
    protected Object createIdentifier(JTable table, int rowIndex) {
        // 視覚順序に依存せず常に同一のデータの並びを保証するため、論理順序で
        // 内容オブジェクトを生成
        int columnCount = table.getColumnCount();
        
        // This must stay in step with LightTableComponentParser.createRowMap, with the same array
        // length and model-order placement, or the key built from this array will match no row
        // key.
        Object[] rowValue = new Object[table.getModel().getColumnCount()];
        
        for (int j = 0; j < columnCount; j++) {
            // いわゆる視覚インデックスによる情報値の取得
            int viewIndex = j;
            
            // 視覚順序モデルを対応づけて論理順序モデルの情報値を取得
            int modelIndex = table.convertColumnIndexToModel(viewIndex);
            rowValue[modelIndex] = table.getValueAt(rowIndex, j);
        }
        
        return rowValue;
    }
    
    /**
     * 列の識別子を返す。
     * @param column 対象の列。
     * @return 列の識別子。
     */
    protected Object createIdentifier(TableColumn column) {
        // TableColumn.getIdentifier falls back to the header value when no identifier has been
        // set.
        return column.getIdentifier();
    }
    
    
    /**
     * デバッグ情報を標準エラー出力する。
     * @param msg メッセージ内容
     */
    protected static void debugPrint(String msg) {
        if (isDebugMode()) {
            System.err.println(msg);
        }
    }
    
    /**
     * デバッグ情報出力の状態を返す。
     * @return デバッグモードの場合は<code>true</code>
     */
    protected static boolean isDebugMode() {
        // プロパティ値による ON/OFF が可能
        boolean main = Boolean.valueOf(System.getProperty("WebConsole.viewrestorer.debug")).booleanValue();
        // Boolean.valueOf is true only for the text "true", ignoring case, so an unset property
        // leaves debugging off. Both properties are read on every call.
        boolean table = Boolean.valueOf(System.getProperty("WebConsole.viewrestorer.table.debug")).booleanValue();
        
        return (main || table);
    }

}
