package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Capacity column of LDEVs: MB and blocks for open volumes, cylinders otherwise.
 */
public class MixCapacityColumnInfo extends AbstractTableColumnInfo {

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_CAPACITY;
    }

    public int getColumnWidth() {
        return 180;
    }

    /**
     * Other row types give null, which shows as an empty cell.
     */
    public Object getCellData(RJcElement element) {
        Object data = null;
        if (element instanceof LDEVElement) {
            data = ((LDEVElement) element).toStringMixCapacity();
        } else if (element instanceof HDEVElement) {
            data = ((HDEVElement) element).toStringMixCapacity();
        }
        return data;
    }
}
