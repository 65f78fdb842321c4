package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;

/**
 * Heading over the virtual storage machine columns of a snapshot row.
 */
public class SJctrVirtualStorageSystemColumn extends SJctrVssTitleColumn {

    public SJctrVirtualStorageSystemColumn(String key) {
        super(key);
    }
}
