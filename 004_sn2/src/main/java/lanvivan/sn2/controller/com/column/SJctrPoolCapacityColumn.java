/*
 * Heading over the pool capacity columns: a parent column whose parts ID is the capacity guide ID
 * and which has no cell text.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrPoolUtility;

/**
 * Heading of the pool capacity columns.
 */
public class SJctrPoolCapacityColumn extends SJctrParentColumn {

    public SJctrPoolCapacityColumn(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_CAPACITY);
    }
}
