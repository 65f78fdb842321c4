package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Inflow control column of external volumes.
 */
public class InflowControlColumnInfo extends AbstractTableColumnInfo {

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_INFLOWCONTROL;
    }

    public int getColumnWidth() {
        return 100;
    }

    /**
     * Other row types give null, which shows as an empty cell.
     */
    public Object getCellData(RJcElement element) {
        Object data = null;
        if (element instanceof VPGElement) {
            data = ((VPGElement) element).toStringInflowControl();
        }
        return data;
    }
}
