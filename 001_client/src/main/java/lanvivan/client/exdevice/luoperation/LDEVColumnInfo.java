package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * LDEV column (first LDEV of the volume) of external volumes.
 */
public class LDEVColumnInfo extends AbstractTableColumnInfo {

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_LDEV;
    }

    public int getColumnWidth() {
        return 120;
    }

    /**
     * Other row types give null, which shows as an empty cell.
     */
    public Object getCellData(RJcElement element) {
        Object data = null;
        if (element instanceof VPGElement) {
            data = ((VPGElement) element).getLDEVSummary();
        }
        return data;
    }
}
