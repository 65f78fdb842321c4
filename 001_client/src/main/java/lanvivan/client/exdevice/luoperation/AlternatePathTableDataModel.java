/*
 * Fixed, unsortable table model for the alternate-path area, with five columns: priority, external
 * port, target port, LU number and path status.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.JTable;

import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.TableColumnInfo;

/**
 * ボリューム情報を表示中の代替パス情報エリア用のTableModelクラス.
 *
 */
public class AlternatePathTableDataModel extends AbstractTableDataModel {

    /**
     * カラム情報オブジェクト配列.
     */
    private TableColumnInfo[] headers;

    /**
     * コンストラクタ.
     *
     */
    public AlternatePathTableDataModel() {

        super();
        // ヘッダー押下によるソートは無効
        setHeaderPush(false);
        // カラム幅の動的変更を抑制
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    /**
     * カラム情報の取得メソッド.
     *
     * @return カラム情報配列
     */
    public TableColumnInfo[] getColumnInfos() {

        // The column array is built once and the same array is returned on later calls.
        if (this.headers == null) {
            this.headers = new TableColumnInfo[] {
                new PriorityColumnInfo(),
                new ExternalPortColumnInfo(),
                new TargetPortColumnInfo(),
                new LUNumberColumnInfo(),
                new PathStatusColumnInfo(),
            };
        }
        return this.headers;
    }

    /**
     * このコンポーネントでのソートの使用可否判定.
     * 
     * @return <code>true</code>：ソートを許可する<br>
     *         <code>false</code>：ソート不可とする
     */
    public boolean isAllowedSort() {

        return false;
    }
}
