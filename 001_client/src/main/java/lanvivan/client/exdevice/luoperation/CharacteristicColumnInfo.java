/*
 * Characteristic column, 180 pixels wide and left-aligned, that wraps each row's characteristic in
 * a CustomizableCellData. Config-element rows carry both text and an icon, while VPGElement rows
 * carry text only. Its column class is the cell-data class, loaded once and cached.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.CustomizableCellData;
import lanvivan.client.exdevice.com.Guidance;

/**
 * VolumeInformationを表わすColumnInfo.
 * Characteristicカラムを表わすColumnInfo.
 * 
 */
public class CharacteristicColumnInfo extends AbstractTableColumnInfo {

    /**
     * Cached Class for CustomizableCellData, filled on the first getColumnClass call.
     */
    static Class customizableCellDataClass;

    /**
     * コンストラクタ.
     *
     */
    public CharacteristicColumnInfo() {
        super();
    }

    /**
     * カラムのGuidance.
     *
     * @return カラムのGuidance
     */
    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_CHARACTERISTIC;
    }

    /**
     * カラムの幅.
     *
     * @return カラムの幅
     */
    public int getColumnWidth() {
        return 180;
    }

    /**
     * 表示データ取得.
     *
     * @param element エレメント
     * @return 表示データ
     */
    public Object getCellData(RJcElement element) {
        String text = null;
        Icon icon = null;
        // No sort key is ever set in this method, so the cell's sortable object stays null.
        Object sortableObject = null;

        if (element instanceof AddVolumeConfigElement) {
            AddVolumeConfigElement configElement =
                (AddVolumeConfigElement) element;
            text = configElement.getCharacteristic();
            // Only config-element rows get an icon; a VPGElement row keeps a null icon.
            icon = configElement.toCharacteristicIcon();
        } else if (element instanceof VPGElement) {
            VPGElement vpgElement = (VPGElement) element;
            text = vpgElement.getCharacteristic();
        }

        CustomizableCellData data = null;
        // Without text, no cell object is made, so an unknown element type or a null
        // characteristic gives an empty cell.
        if (text != null) {
            data = new CustomizableCellData();
            data.setText(text);
            data.setIcon(icon);
            data.setSortableObject(sortableObject);
        }
        return data;
    }

    public int getColumnAlignment() {
        return SwingConstants.LEFT;
    }

    /**
     * このカラムのデータ型を取得する.
     * 
     * @return カラムのデータ型
     */
    public Class getColumnClass() {
        // The class is loaded by name on the first call and reused afterwards.
        Class result =
            (customizableCellDataClass == null)
            ? (customizableCellDataClass = loadClass("lanvivan.client.exdevice.com.CustomizableCellData"))
            : customizableCellDataClass;

        return result;
    }
    static Class loadClass(String className) {

        try {
            // A failed lookup becomes NoClassDefFoundError, so getColumnClass declares no checked
            // exception.
            return Class.forName(className);
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
}
