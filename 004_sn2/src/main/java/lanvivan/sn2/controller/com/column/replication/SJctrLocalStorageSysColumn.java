package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading over the columns of the local storage system's volume of a remote pair.
 */
public class SJctrLocalStorageSysColumn extends SJctrParentColumn {

    public SJctrLocalStorageSysColumn(String key) {
        super(key);
        setPartsId("LOCAL_STORAGE_SYSTEM");
    }
}
