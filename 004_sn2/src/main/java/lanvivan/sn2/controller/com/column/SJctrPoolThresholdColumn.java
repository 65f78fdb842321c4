/*
 * Parent heading column over the pool threshold columns, labelled through the pool utility's
 * threshold-percent guide entry.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrPoolUtility;

/**
 * Heading of the pool threshold columns.
 */
public class SJctrPoolThresholdColumn extends SJctrParentColumn {

    public SJctrPoolThresholdColumn(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_THRESHOLD_PERCENT);
    }
}
