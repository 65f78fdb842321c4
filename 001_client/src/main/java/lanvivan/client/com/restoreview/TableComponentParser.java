package lanvivan.client.com.restoreview;

import javax.swing.table.TableColumn;

/**
 * <code>javax.swing.JTable</code>の選択行復元対象を返すパーサインタフェース。
 * 
 */
public interface TableComponentParser 
    extends ComponentParser {
    /** 行コードが不明であることを示す定数 */
    public static final int UNKNOWN_TABLE_ROW = -1;
    
    /**
     * 指定された内容を含む行コードを取得する。
     * 
     * @param rowValue 行内容のオブジェクト配列値。
     * @return 行コード（-1の場合は発見されなかった）。
     */
    public int searchTableRow(Object[] rowValue);
    
    /**
     * 指定された名前を持つ列を取得する。
     * 
     * @param identifier 識別子。
     * @return 列。発見されない場合はnull。 
     */
    public TableColumn findColumn(Object identifier);
}
