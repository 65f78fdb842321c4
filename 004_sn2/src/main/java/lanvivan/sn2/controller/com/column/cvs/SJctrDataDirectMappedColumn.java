package lanvivan.sn2.controller.com.column.cvs;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading of the data direct mapped volume columns.
 */
public class SJctrDataDirectMappedColumn extends SJctrParentColumn {

    public SJctrDataDirectMappedColumn(String key) {
        super(key);
        setPartsId("DATA_DIRECT_MAPPED");
    }
}
