/*
 * Supplies the port name column. The cell value is the PortElement itself, left-aligned, and the
 * column class is RJcElement.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.JLabel;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * ポートノードのテーブルカラム情報クラス．<br>
 * 
 * @see TableColumnInfo
 */
public class PortNameColumnInfo extends AbstractTableColumnInfo {

	public PortNameColumnInfo() {
	}
	
	public Guidance getColumnGuidance() {
		return LocalGuidance.HEADER_PORT;
	}

	public int getColumnWidth() {
		return 140;
	}

	/**
	 * Rows that are not port elements return null and show nothing.
	 */
	public Object getCellData(RJcElement element) {
		PortElement data = null;
		if (element instanceof PortElement) {
			data = (PortElement)element;
		}
		return data;
	}

	public int getColumnAlignment() {
		return JLabel.LEFT;
	}

	/**
	 * Declared as RJcElement to match the element object that getCellData returns, rather than a
	 * string.
	 */
	public Class getColumnClass() {
		return RJcElement.class;
	}

}
