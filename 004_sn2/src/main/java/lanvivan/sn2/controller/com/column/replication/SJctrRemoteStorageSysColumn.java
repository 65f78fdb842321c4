package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading over the columns of the remote storage system's volume of a remote pair.
 */
public class SJctrRemoteStorageSysColumn extends SJctrParentColumn {

    public SJctrRemoteStorageSysColumn(String key) {
        super(key);
        setPartsId("REMOTE_STORAGE_SYSTEM");
    }
}
