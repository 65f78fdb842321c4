/*
 * Defines the SSID column: its header guidance, a fixed width of 70 pixels, and cell text taken
 * from each boundary element's toStringSSID.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * SSIDペアカラム情報．
 */
public class SSIDColumnInfo extends AbstractTableColumnInfo {

    /**
     * カラムのガイダンスを取得する．
     *
     * @return ガイダンス
     */
    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_SSID;
    }

    /**
     * カラムの幅を取得する(pixel)．
     *
     * @return カラム幅
     */
    public int getColumnWidth() {
        return 70;
    }

    /**
     * カラムの値を取得する．
     *
     * @param element 表形式データの1要素
     * @return カラム値
     */
    public Object getCellData(final RJcElement element) {

        // Rows that are not SSIDBoundaryElement get a null cell.
        Object obj = null;

        if (element instanceof SSIDBoundaryElement) {

            SSIDBoundaryElement be = (SSIDBoundaryElement) element;
            obj = be.toStringSSID();
        }

        return obj;
    }
}
