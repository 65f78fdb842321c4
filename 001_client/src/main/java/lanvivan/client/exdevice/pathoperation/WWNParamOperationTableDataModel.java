/*
 * Turns queued target port parameter changes into table rows. Each ChangeTargetPortParamData
 * preset becomes a FibreTargetPortElement, and other presets yield no row. The columns show the
 * target port, QDEPTH, IOTOV and PATHWATCH, followed by the error code column. Auto-resize is off,
 * so each column keeps its own width.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.JTable;

import lanvivan.client.exdevice.com.PresetDataElement;
import lanvivan.client.exdevice.com.PresetViewTableDataModel;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.data.ChangeTargetPortParamData;
import lanvivan.client.exdevice.data.PresetData;

/**
 * WWNパラメタ変更操作のテーブルデータモデルクラス．<br>
 * 
 * @see PresetViewTableDataModel
 */
public class WWNParamOperationTableDataModel extends PresetViewTableDataModel {

	public WWNParamOperationTableDataModel() {
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Returns null for any PresetData that is not ChangeTargetPortParamData.
	 */
	public PresetDataElement convertToElement(PresetData pData) {
		FibreTargetPortElement element = null;

		if (pData instanceof ChangeTargetPortParamData) {
			element = new FibreTargetPortElement((ChangeTargetPortParamData)pData);
		}

		return element;
	}

	public TableColumnInfo[] getColumnInfos() {
		// Builds a new array and new column objects on every call.
		return new TableColumnInfo[] {
			new TargetPortColumnInfo(),
			new QDepthColumnInfo(),
			new IOTOVColumnInfo(),
			new PathWatchColumnInfo(),
			ERROR_CODE
		};
	}
}
