package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Path group column of path groups and external volumes.
 */
public class PathGroupNameColumnInfo extends AbstractTableColumnInfo {

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_PATHGROUP;
    }

    public int getColumnWidth() {
        return 120;
    }

    /**
     * Other row types give null, which shows as an empty cell.
     */
    public Object getCellData(RJcElement element) {
        Object data = null;
        if (element instanceof PathGroupElement) {
            data = ((PathGroupElement) element).getName();
        } else if (element instanceof VPGElement) {
            data = ((VPGElement) element).getPathGroupName();
        }
        return data;
    }
}
