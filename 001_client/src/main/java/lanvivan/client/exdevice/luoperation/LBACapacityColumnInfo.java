package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Capacity column (MB and blocks) of external volumes.
 */
public class LBACapacityColumnInfo extends AbstractTableColumnInfo {

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_LBACAPACITY;
    }

    public int getColumnWidth() {
        return 180;
    }

    /**
     * Other row types give null, which shows as an empty cell.
     */
    public Object getCellData(RJcElement element) {
        Object data = null;
        if (element instanceof VPGElement) {
            data = ((VPGElement) element).toStringLBACapacity();
        }
        return data;
    }
}
