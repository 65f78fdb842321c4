/*
 * Table model with a single port column that maps selected or given row indexes back to their
 * ExternalPortElement objects.
 */
package lanvivan.client.exdevice.luoperation;

import java.util.ArrayList;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.TableColumnInfo;

/**
 * Table model of the external ports offered for discovery.
 */
public class ExternalPortTableDataModel extends AbstractTableDataModel {

    private TableColumnInfo[] headers;

    public TableColumnInfo[] getColumnInfos() {
        // Built on the first call and reused afterwards, so every call returns the same array.
        if (headers == null) {
            headers = new TableColumnInfo[] {
                new ExternalPortColumnInfo()
            };
        }
        return headers;
    }

    public ExternalPortElement[] getSelectedExternalPortElements() {
        return getExternalPortElements(getSelectedRows());
    }

    /**
     * Rows whose element is not an ExternalPortElement are dropped; the result is never null.
     */
    public ExternalPortElement[] getExternalPortElements(int[] rows) {
        RJcElement[] elements = getElements(rows);
        ArrayList list = new ArrayList(elements.length);
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof ExternalPortElement) {
                list.add(elements[i]);
            }
        }
        // The typed array is sized to the filtered count: of three rows where one holds another
        // element type, two remain.
        return (ExternalPortElement[]) list.toArray(new ExternalPortElement[list.size()]);
    }
}
