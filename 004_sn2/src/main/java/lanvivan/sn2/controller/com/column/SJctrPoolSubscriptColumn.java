/*
 * Parent heading column over the pool subscription columns, labelled through the pool utility's
 * subscription-percent guide entry.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrPoolUtility;

/**
 * Heading of the pool subscription columns.
 */
public class SJctrPoolSubscriptColumn extends SJctrParentColumn {

    public SJctrPoolSubscriptColumn(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_SUBSCRIPTION_PERCENT);
    }
}
