package lanvivan.client.exdevice.pathoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Status column of ports, physical paths and target ports.
 */
public class DeviceStatusColumnInfo extends AbstractTableColumnInfo {

	public DeviceStatusColumnInfo() {
	}

	public Guidance getColumnGuidance() {
		return LocalGuidance.HEADER_STATUS;
	}

	public int getColumnWidth() {
		return 180;
	}

	/**
	 * Returns null for any other element type, leaving the cell empty.
	 */
	public Object getCellData(RJcElement element) {
		String status = null;
		if (element instanceof PortElement) {
			status = ((PortElement)element).toStringPortStatus();
		} else if (element instanceof PhysicalPathElement) {
			status = ((PhysicalPathElement)element).toStringPathStatus();
		} else if (element instanceof FibreTargetPortElement) {
			status = ((FibreTargetPortElement)element).toStringTargetPortStatus();
		}
		return status;
	}
}
