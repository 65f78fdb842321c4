package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading over the columns of the secondary volume of a pair.
 */
public class SJctrSecondaryColumn extends SJctrParentColumn {

    public SJctrSecondaryColumn(String key) {
        super(key);
        setPartsId("SECONDARY");
    }
}
