package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading over the columns of the virtual storage machine of a volume.
 */
public class SJctrVirtualStorageSysColumn extends SJctrParentColumn {

    public SJctrVirtualStorageSysColumn(String key) {
        super(key);
        setPartsId("VIRTUAL_STORAGE_MACHINE");
    }
}
