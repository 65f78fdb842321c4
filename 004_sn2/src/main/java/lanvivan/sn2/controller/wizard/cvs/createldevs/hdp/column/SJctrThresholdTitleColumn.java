/*
 * Heading column over the pool threshold columns, behaving exactly as the shared threshold column.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;

/**
 * Heading of the pool threshold columns.
 */
public class SJctrThresholdTitleColumn extends SJctrPoolThresholdColumn {

    public SJctrThresholdTitleColumn(String key) {
        super(key);
    }
}
