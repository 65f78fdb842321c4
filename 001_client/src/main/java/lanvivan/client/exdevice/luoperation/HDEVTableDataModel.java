/*
 * Backs the table of HDEVElement rows. getColumnInfos supplies the three columns, and the
 * selection helpers turn selected row indexes into HDEVElement arrays through the base model's
 * getSelectedRows and getElements.
 */
package lanvivan.client.exdevice.luoperation;

import java.util.ArrayList;

import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.TableColumnInfo;

/**
 * Table model of the LDEVs being mapped in the LDEV mapping dialog.
 */
public class HDEVTableDataModel extends AbstractTableDataModel {

    private TableColumnInfo[] headers;

    public HDEVTableDataModel() {
        super();
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    public TableColumnInfo[] getColumnInfos() {
        // Built on the first call and then reused, so every caller gets the same array instance.
        if (headers == null) {
            headers = new TableColumnInfo[] {
                new ExternalGroupColumnInfo(),
                new DetailedLDEVColumnInfo(),
                new MixCapacityColumnInfo()
            };
        }
        return headers;
    }

    public HDEVElement[] getSelectedHDEVElements() {
        return getHDEVElements(getSelectedRows());
    }

    /**
     * Rows whose element is not an HDEVElement are dropped; the result is never null.
     */
    public HDEVElement[] getHDEVElements(int[] rows) {
        RJcElement[] elements = getElements(rows);
        ArrayList list = new ArrayList(elements.length);
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof HDEVElement) {
                list.add(elements[i]);
            }
        }
        // The typed array is sized to the list, so toArray fills and returns it; when no row holds
        // an HDEVElement the result is a zero-length array.
        return (HDEVElement[]) list.toArray(new HDEVElement[list.size()]);
    }
}
