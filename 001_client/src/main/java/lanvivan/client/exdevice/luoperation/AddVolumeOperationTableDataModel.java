/*
 * Table model for the volume list, whose rows are VPGElement objects made from AddVolumeData. Its
 * thirteen columns end with the inherited ERROR_CODE column.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.JTable;

import lanvivan.client.exdevice.com.PresetDataElement;
import lanvivan.client.exdevice.com.PresetViewTableDataModel;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.data.AddVolumeData;
import lanvivan.client.exdevice.data.PresetData;

/**
 * VolumeInformationを表示するTable用TableModel.<br>
 *
 */
public class AddVolumeOperationTableDataModel extends PresetViewTableDataModel {

    /**
     * コンストラクタ.
     *
     */
    public AddVolumeOperationTableDataModel() {
        // With auto-resize off, each column keeps its own width, such as 580 for Characteristic2,
        // instead of being squeezed to fit the view.
        super();

        // カラム幅の自動調整を行わない
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    /**
     * データからエレメントを作成するメソッド.
     *
     * @param data プリセットデータ
     * @return プリセットエレメント
     */
    public PresetDataElement convertToElement(PresetData data) {
        VPGElement element = null;
        // Data of any other type yields null, so no element is made for it.
        if (data instanceof AddVolumeData) {
            AddVolumeData addVolumeData = (AddVolumeData) data;
            element = new VPGElement(addVolumeData);
        }

        return element;
    }

    /**
     * カラム情報の取得メソッド.
     *
     * @return カラム情報配列
     */
    public TableColumnInfo[] getColumnInfos() {
        // A new array is built on each call, and its order sets the left-to-right column order.
        TableColumnInfo[] columns = new TableColumnInfo[] {
            new ExternalGroupColumnInfo(),
            new LDEVColumnInfo(),
            new CharacteristicColumnInfo(),
            new DeviceColumnInfo(),
            new LBACapacityColumnInfo(),
            new PathGroupNameColumnInfo(),
            new CacheModeColumnInfo(),
            new InflowControlColumnInfo(),
            new PathModeColumnInfo(),
            new DeviceInfoColumnInfo(),
            new DeviceStatusColumnInfo(),
            new Characteristic2ColumnInfo(),
            ERROR_CODE
        };

        return columns;
    }
}
