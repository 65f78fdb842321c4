package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Number of LDEVs column of the volumes to add.
 */
public class NumberOfLDEVsColumnInfo extends AbstractTableColumnInfo {

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_NUMBEROFLDEVS;
    }

    public int getColumnWidth() {
        return 80;
    }

    /**
     * Other row types give null, which shows as an empty cell.
     */
    public Object getCellData(RJcElement element) {
        Object data = null;
        if (element instanceof AddVolumeConfigElement) {
            data = String.valueOf(((AddVolumeConfigElement) element).getNumberOfLDEVs());
        }
        return data;
    }
}
