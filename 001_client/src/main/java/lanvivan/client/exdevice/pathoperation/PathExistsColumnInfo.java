/*
 * Supplies the table column that shows whether external paths are set for a row. The text comes
 * from whichever of three element types the row holds.
 */
package lanvivan.client.exdevice.pathoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * 外部装置パス設定状態のテーブルカラム情報クラス．<br>
 * 
 * @see TableColumnInfo
 */
public class PathExistsColumnInfo extends AbstractTableColumnInfo {

	public PathExistsColumnInfo() {
	}

	public Guidance getColumnGuidance() {
		return LocalGuidance.HEADER_EXTERNALPATHS;
	}

	public int getColumnWidth() {
		return 70;
	}

	/**
	 * Port, physical path and fibre target port elements each give their own path settings text.
	 * Any other row type gets null, which leaves the cell empty.
	 */
	public Object getCellData(RJcElement element) {
		String data = null;
		if (element instanceof PortElement) {
			data = ((PortElement)element).toStringPathSettings();
		} else if (element instanceof PhysicalPathElement) {
			data = ((PhysicalPathElement)element).toStringPathSettings();
		} else if (element instanceof FibreTargetPortElement) {
			FibreTargetPortElement target = (FibreTargetPortElement)element;
			data = target.toStringPathSettings();
		}
		return data;
	}

}
