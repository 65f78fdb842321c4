/*
 * Pool table column for a pool row's warning threshold, behaving exactly as the shared threshold
 * column.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;

/**
 * Warning threshold (%) of a pool row.
 */
public class SJctrThresoldFromPoolDetailColumn extends SJctrPoolThresholdColumnFromPoolDetail {

    public SJctrThresoldFromPoolDetailColumn(String key) {
        super(key);
    }
}
