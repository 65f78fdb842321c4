/*
 * Supplies a right-aligned column, 80 wide, that shows the QDEPTH value of a Fibre target port row
 * as decimal text.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * QDEPTH column; cells are empty for elements that are not FibreTargetPortElement.
 */
public class QDepthColumnInfo extends AbstractTableColumnInfo {

    public QDepthColumnInfo() {
    }

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_QDEPTH;
    }

    public int getColumnWidth() {
        return 80;
    }

    public Object getCellData(RJcElement elem) {
        String value = null;
        if (elem instanceof FibreTargetPortElement) {
            // getQDepth casts the port's info to the Fibre variant, so this row type must carry
            // that variant.
            value = String.valueOf(((FibreTargetPortElement)elem).getQDepth());
        }
        return value;
    }

    public int getColumnAlignment() {
        return SwingConstants.RIGHT;
    }
}
