/*
 * Column for the cache mode, 150 pixels wide, that shows VPGElement.toStringCacheMode for each
 * row.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Cache Modeカラムを表わすColumnInfo.
 * 
 */
public class CacheModeColumnInfo extends AbstractTableColumnInfo {

    /**
     * コンストラクタ.
     *
     */
    public CacheModeColumnInfo() {
        super();
    }

    /**
     * カラムのGuidance.
     *
     * @return カラムのGuidance
     */
    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_CACHEMODE;
    }

    /**
     * カラムの幅.
     *
     * @return カラムの幅
     */
    public int getColumnWidth() {
        return 150;
    }

    /**
     * 表示データ取得.
     *
     * @param element エレメント
     * @return 表示データ
     */
    public Object getCellData(RJcElement element) {
        String data = null;
        // Rows that are not VPGElement get null, so the cell stays empty.
        if (element instanceof VPGElement) {
            VPGElement addVolumeElement = (VPGElement) element;
            data = addVolumeElement.toStringCacheMode();
        }

        return data;
    }
}
