/*
 * Supplies the external port column for physical path rows. Each cell carries two things: the port
 * text to show, and a separate object from the path element that the table sorts by. Any other
 * element type gets an empty cell.
 */
package lanvivan.client.exdevice.pathoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.CustomizableCellData;
import lanvivan.client.exdevice.com.Guidance;

/**
 * External port column of physical paths; the port number is the sort key.
 */
public class ExternalPortColumnInfo extends AbstractTableColumnInfo {

	public ExternalPortColumnInfo() {
	}

	public Guidance getColumnGuidance() {
		return LocalGuidance.HEADER_PORT;
	}

	public int getColumnWidth() {
		return 120;
	}

	public Object getCellData(RJcElement element) {
		// Stays null, so the cell is empty, for non-path elements and for a path whose external
		// port text is null.
		CustomizableCellData cellData = null;
		if (element instanceof PhysicalPathElement) {
			PhysicalPathElement pathElem = (PhysicalPathElement)element;
			String text = pathElem.getExternalPort();
			if (text != null) {
				cellData = new CustomizableCellData();
				cellData.setText(text);
				cellData.setSortableObject(pathElem.getPortSortObject());
			}
		}
		return cellData;
	}

	/**
	 * Matches the type that getCellData returns whenever it returns something.
	 */
	public Class getColumnClass() {
		return CustomizableCellData.class;
	}
}
