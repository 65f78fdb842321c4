/*
 * Table data model for the preset view of the path operation window. It turns
 * PhysicalPathMaintenanceData items into PhysicalPathElement rows and shows them under six
 * columns, the last of which is an error code.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.JTable;

import lanvivan.client.exdevice.com.PresetDataElement;
import lanvivan.client.exdevice.com.PresetViewTableDataModel;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.data.PhysicalPathMaintenanceData;
import lanvivan.client.exdevice.data.PresetData;

/**
 * パス操作ウィンドウのテーブルデータモデルクラス．<br>
 * 
 * @see PresetViewTableDataModel
 */
public class PathOperationTableDataModel extends PresetViewTableDataModel {

	public PathOperationTableDataModel() {
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Returns null for preset data that is not PhysicalPathMaintenanceData, so only path
	 * maintenance data produces a row.
	 */
	public PresetDataElement convertToElement(PresetData pData) {
		PhysicalPathElement element = null;

		if (pData instanceof PhysicalPathMaintenanceData) {
			PhysicalPathMaintenanceData data = (PhysicalPathMaintenanceData)pData;
			element = new PhysicalPathElement(data);
		}

		return element;
	}

	/**
	 * The local array is always null at the check, so a new array of column objects is built on
	 * every call.
	 */
	public TableColumnInfo[] getColumnInfos() {
		TableColumnInfo[] columns = null;
		if (columns == null) {
			columns = new TableColumnInfo[6];
			columns[0] = new ExternalPortColumnInfo();
			columns[1] = new TargetPortColumnInfo();
			columns[2] = new VenderColumnInfo();
			columns[3] = new ProductColumnInfo();
			columns[4] = new SerialColumnInfo();
			// The error code column is the inherited ERROR_CODE entry, not a column class from
			// this package.
			columns[5] = ERROR_CODE;
		}
		return columns;
	}

}
