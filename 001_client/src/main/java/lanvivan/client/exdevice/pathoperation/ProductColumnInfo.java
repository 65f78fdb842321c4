/*
 * Table column that shows a row's product name, left aligned, 140 wide, with its header text from
 * LocalGuidance.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

public class ProductColumnInfo extends AbstractTableColumnInfo {
    public ProductColumnInfo() {
    }

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_PRODUCT;
    }

    public int getColumnWidth() {
        return 140;
    }

    /**
     * only PhysicalPathElement rows carry a product name; any other row type gets null.
     */
    public Object getCellData(RJcElement elem) {
        String productName = null;
        if (elem instanceof PhysicalPathElement) {
            productName = ((PhysicalPathElement)elem).getProductName();
        }
        return productName;
    }

    public int getColumnAlignment() {
        return SwingConstants.LEFT;
    }
}
