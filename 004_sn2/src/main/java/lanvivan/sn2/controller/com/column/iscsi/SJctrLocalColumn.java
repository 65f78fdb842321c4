package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading of the columns of the local storage system.
 */
public class SJctrLocalColumn extends SJctrParentColumn {

    public SJctrLocalColumn(String key) {
        super(key);
        setPartsId("LOCAL");
    }
}
