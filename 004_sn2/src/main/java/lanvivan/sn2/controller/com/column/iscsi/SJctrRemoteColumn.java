package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading of the columns of the remote storage system.
 */
public class SJctrRemoteColumn extends SJctrParentColumn {

    public SJctrRemoteColumn(String key) {
        super(key);
        setPartsId("REMOTE");
    }
}
