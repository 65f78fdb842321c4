/*
 * Supplies a right-aligned column, 80 wide, that shows the IOTOV value of a Fibre target port row
 * as decimal text.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * IOTOV column; cells are empty for elements that are not FibreTargetPortElement.
 */
public class IOTOVColumnInfo extends AbstractTableColumnInfo {

    public IOTOVColumnInfo() {
    }

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_IOTOV;
    }

    public int getColumnWidth() {
        return 80;
    }

    public Object getCellData(RJcElement elem) {
        String value = null;
        if (elem instanceof FibreTargetPortElement) {
            // getIOTOV casts the port's info to the Fibre variant, so this row type must carry
            // that variant.
            value = String.valueOf(((FibreTargetPortElement)elem).getIOTOV());
        }
        return value;
    }

    public int getColumnAlignment() {
        return SwingConstants.RIGHT;
    }
}
