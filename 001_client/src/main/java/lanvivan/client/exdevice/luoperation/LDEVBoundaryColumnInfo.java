package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * LDEV range column of SSID boundaries.
 */
public class LDEVBoundaryColumnInfo extends AbstractTableColumnInfo {

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_LDEVBOUNDARY;
    }

    public int getColumnWidth() {
        return 180;
    }

    /**
     * Other row types give null, which shows as an empty cell.
     */
    public Object getCellData(RJcElement element) {
        Object data = null;
        if (element instanceof SSIDBoundaryElement) {
            data = ((SSIDBoundaryElement) element).getBoundaryArea();
        }
        return data;
    }
}
