/*
 * Supplies the column set for the LU placement LDEV table: three column objects, built once and
 * then reused.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.TableColumnInfo;

/**
 *  LU配置パネルのLDEVテーブル表示のデータモデルです。<br>
 */
public class LDEVTableDataModel extends AbstractTableDataModel {

    /**
     *  TableColumnInfo 情報構造体。<br>
     */
    private TableColumnInfo[] headers;

    /**
     *  このテーブルのカラム情報セットを提供します。<br>
     *  @return [TableColumnInfo] オブジェクトの配列を戻します。
     */
    public TableColumnInfo[] getColumnInfos () {
        // The array is built on the first call and reused; array index order gives left-to-right
        // column order.
        if (this.headers == null) {

            ////////// Create Header Objects

            this.headers = new TableColumnInfo[3];

            this.headers[0] = new DetailedLDEVColumnInfo();
            this.headers[1] = new EmulationTypeColumnInfo();
            this.headers[2] = new MixCapacityColumnInfo();
        }

        return this.headers;
    }
}
