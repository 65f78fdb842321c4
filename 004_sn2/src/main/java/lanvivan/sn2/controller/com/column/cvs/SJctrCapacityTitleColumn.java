/*
 * Parent heading column that groups the capacity columns under the CAPACITY parts id.
 */
package lanvivan.sn2.controller.com.column.cvs;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading of the capacity columns.
 */
public class SJctrCapacityTitleColumn extends SJctrParentColumn {

    public SJctrCapacityTitleColumn(String key) {
        super(key);
        setPartsId("CAPACITY");
    }
}
