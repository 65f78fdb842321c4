/*
 * Supplies a right-aligned column, 80 wide, that shows the MARGIN value of a port row as text; the
 * header comes from LocalGuidance.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * MARGIN column; cells are empty for elements that are not PortElement.
 */
public class MarginColumnInfo extends AbstractTableColumnInfo {

    public MarginColumnInfo() {
    }

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_MARGIN;
    }

    public int getColumnWidth() {
        return 80;
    }

    public Object getCellData(RJcElement elem) {
        String value = null;
        if (elem instanceof PortElement) {
            // String.valueOf turns the int into decimal text, so 12 shows as "12".
            value = String.valueOf(((PortElement)elem).getMargin());
        }
        return value;
    }

    public int getColumnAlignment() {
        return SwingConstants.RIGHT;
    }
}
