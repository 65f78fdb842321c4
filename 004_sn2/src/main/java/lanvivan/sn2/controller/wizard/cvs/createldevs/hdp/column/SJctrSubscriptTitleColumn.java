/*
 * Heading column over the pool subscription columns, with all of its behavior from the shared pool
 * subscription column.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolSubscriptColumn;

/**
 * Heading of the pool subscription columns.
 */
public class SJctrSubscriptTitleColumn extends SJctrPoolSubscriptColumn {

    public SJctrSubscriptTitleColumn(String key) {
        super(key);
    }
}
