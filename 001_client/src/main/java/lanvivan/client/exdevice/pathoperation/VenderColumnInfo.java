/*
 * Supplies the vendor column for physical path rows, passing the path element's vendor name
 * through unchanged.
 */
package lanvivan.client.exdevice.pathoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Vendor column, 120 wide; cells are empty for elements that are not PhysicalPathElement.
 */
public class VenderColumnInfo extends AbstractTableColumnInfo {

	public VenderColumnInfo() {
	}

	public Guidance getColumnGuidance() {
		return LocalGuidance.HEADER_VENDER;
	}

	public int getColumnWidth() {
		return 120;
	}

	public Object getCellData(RJcElement elem) {
		String venderName = null;
		if (elem instanceof PhysicalPathElement) {
			// A null name from the path also leaves the cell empty.
			venderName = ((PhysicalPathElement)elem).getVenderName();
		}
		return venderName;
	}
}
