package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading over the columns of the primary volume of a pair.
 */
public class SJctrPrimaryColumn extends SJctrParentColumn {

    public SJctrPrimaryColumn(String key) {
        super(key);
        setPartsId("PRIMARY");
    }
}
