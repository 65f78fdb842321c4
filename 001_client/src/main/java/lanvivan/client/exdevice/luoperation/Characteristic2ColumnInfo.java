/*
 * Column for the second characteristic, 580 pixels wide and left-aligned, filled only for
 * VPGElement rows.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * VolumeInformationを表わすColumnInfo.
 * Characteristic2カラムを表わすColumnInfo.
 * 
 */
public class Characteristic2ColumnInfo extends AbstractTableColumnInfo {

    /**
     * コンストラクタ.
     *
     */
    public Characteristic2ColumnInfo() {
        super();
    }

    /**
     * カラムのGuidance.
     *
     * @return カラムのGuidance
     */
    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_CHARACTERISTIC2;
    }

    /**
     * カラムの幅.
     *
     * @return カラムの幅
     */
    public int getColumnWidth() {
        // At 580, this is the widest of the columns shown here, and with auto-resize off it keeps
        // that width.
        return 580;
    }

    /**
     * 表示データ取得.
     *
     * @param element エレメント
     * @return 表示データ
     */
    public Object getCellData(RJcElement element) {
        String data = null;
        // Other element types get null, so their cell stays empty.
        if (element instanceof VPGElement) {
            VPGElement addVolumeElement = (VPGElement) element;
            data = addVolumeElement.getCharacteristic2();
        }

        return data;
    }
    
    public int getColumnAlignment() {
        // Left alignment suits the free-text value.
        return SwingConstants.LEFT;
    }
}
