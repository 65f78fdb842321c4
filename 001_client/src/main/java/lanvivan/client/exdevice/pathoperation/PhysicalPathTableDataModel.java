/*
 * Table model that lists physical path rows under six columns ending in device status. It also
 * returns the PhysicalPathElement rows among the selected rows or among given row indices.
 */
package lanvivan.client.exdevice.pathoperation;

import java.util.ArrayList;

import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.TableColumnInfo;

/**
 * 物理パスノード用のテーブルデータモデルクラス．<br>
 * 
 * @see AbstractTableDataModel
 */
public class PhysicalPathTableDataModel extends AbstractTableDataModel {

	/**
	 * Filled on the first call to getColumnInfos and reused after that.
	 */
	private TableColumnInfo[] headers;

	public PhysicalPathTableDataModel() {
		this.headers = null;
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	public TableColumnInfo[] getColumnInfos() {
		if (this.headers == null) {
			this.headers = new TableColumnInfo[6];
			this.headers[0] = new ExternalPortColumnInfo();
			this.headers[1] = new TargetPortColumnInfo();
			this.headers[2] = new VenderColumnInfo();
			this.headers[3] = new ProductColumnInfo();
			this.headers[4] = new SerialColumnInfo();
			this.headers[5] = new DeviceStatusColumnInfo();
		}
		return this.headers;
	}

	public PhysicalPathElement[] getSelectedPhysicalPathElements() {
		PhysicalPathElement[] physicalPathElements = null;
		int[] selectedRows = getSelectedRows();
		physicalPathElements = getPhysicalPathElements(selectedRows);
		return physicalPathElements;
	}

	/**
	 * Keeps only the PhysicalPathElement rows and drops any other row type, so the result can be
	 * shorter than the index array. For example, indices {0, 2, 5} where row 2 holds another
	 * element type give two elements. An empty selection gives an empty array, never null.
	 */
	public PhysicalPathElement[] getPhysicalPathElements(int[] rowcount) {
		PhysicalPathElement[] physicalPathElements = null;
		RJcElement[]          elements             = getElements(rowcount);
		int                   length               = elements.length;
		ArrayList             list          = new ArrayList();
		// Reserves room for the worst case, in which every row is a physical path.
		list.ensureCapacity(length);
		for (int i = 0; i < length; i++) {
			RJcElement element = elements[i];
			if (element instanceof PhysicalPathElement) {
				list.add(element);
			}
		}
		physicalPathElements = (PhysicalPathElement[])list.toArray(new PhysicalPathElement[0]);
		return physicalPathElements;
	}

}
