package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Priority column of alternate paths and selected physical paths.
 */
public class PriorityColumnInfo extends AbstractTableColumnInfo {

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_PRIORITY;
    }

    public int getColumnWidth() {
        return 60;
    }

    /**
     * Other row types give null, which shows as an empty cell.
     */
    public Object getCellData(RJcElement element) {
        Object data = null;
        if (element instanceof AlternatePathElement) {
            data = String.valueOf(((AlternatePathElement) element).getPriority());
        } else if (element instanceof PhysicalPathElement) {
            data = String.valueOf(((PhysicalPathElement) element).getPriority());
        }
        return data;
    }
}
