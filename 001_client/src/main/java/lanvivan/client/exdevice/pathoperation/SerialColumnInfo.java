/*
 * Table column that shows a row's serial number, left aligned, 180 wide, with its header text from
 * LocalGuidance.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

public class SerialColumnInfo extends AbstractTableColumnInfo {
    public SerialColumnInfo() {
    }

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_SERIALNUMBER;
    }

    public int getColumnWidth() {
        return 180;
    }

    /**
     * only PhysicalPathElement rows carry a serial number; any other row type gets null as cell
     * data.
     */
    public Object getCellData(RJcElement elem) {
        String serialNumber = null;
        if (elem instanceof PhysicalPathElement) {
            serialNumber = ((PhysicalPathElement)elem).getSerialNumber();
        }
        return serialNumber;
    }

    public int getColumnAlignment() {
        return SwingConstants.LEFT;
    }
}
