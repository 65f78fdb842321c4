/*
 * Supplies a right-aligned column, 100 wide, that shows the PATHWATCH value of a Fibre target port
 * row as decimal text.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * PATHWATCH column; cells are empty for elements that are not FibreTargetPortElement.
 */
public class PathWatchColumnInfo extends AbstractTableColumnInfo {

    public PathWatchColumnInfo() {
    }

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_PATHWATCH;
    }

    public int getColumnWidth() {
        return 100;
    }

    public Object getCellData(RJcElement elem) {
        String value = null;
        if (elem instanceof FibreTargetPortElement) {
            // getPathWatch casts the port's info to the Fibre variant, so this row type must carry
            // that variant.
            value = String.valueOf(((FibreTargetPortElement)elem).getPathWatch());
        }
        return value;
    }

    public int getColumnAlignment() {
        return SwingConstants.RIGHT;
    }
}
