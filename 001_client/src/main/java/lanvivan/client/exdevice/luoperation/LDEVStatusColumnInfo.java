package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 *  LU配置パネルの "LDEVステータス" カラムの表示を行うための委譲クラスです。<br>
 */
public class LDEVStatusColumnInfo extends AbstractTableColumnInfo {

    /**
     *  このカラムオブジェクトのヘッダラベルを生成するための
     *  テキスト情報文字列を取得します。<br>
     *  @return ヘッダのテキスト情報文字列です。
     */
    public Guidance getColumnGuidance () {
        // Returns a shared constant; it is not copied per call.
        return LocalGuidance.HEADER_STATUS;
    }

    /**
     *  このカラムオブジェクトの幅を取得します。<br>
     *  @return カラムの幅値です。
     */
    public int getColumnWidth () {
        // Fixed header width in pixels for the status column.
        return 180;
    }

    /**
     *  このカラムオブジェクトに表示(登録) するデータを取得します。<br>
     *  @param elem LDEVであることが期待される [RJcElement] です。
     *  @return 表示するデータです。
     */
    public Object getCellData (RJcElement elem) {
        String data = null;

        // Rows that are not LDEVElement get a null cell, which the table shows as empty.
        if (elem instanceof LDEVElement) {
            LDEVElement ldev = (LDEVElement)elem;
            // デバイス・ステータスを取得します。
            data = ldev.toStringDeviceStatus();
        }

        return data;
    }
}
