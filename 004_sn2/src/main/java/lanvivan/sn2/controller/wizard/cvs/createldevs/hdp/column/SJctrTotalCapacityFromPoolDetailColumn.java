package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolTotalCapacityColumnFromPoolDetail;

/**
 * Total capacity of a pool row of the Create LDEVs pool selection table.
 */
public class SJctrTotalCapacityFromPoolDetailColumn extends SJctrPoolTotalCapacityColumnFromPoolDetail {

    public SJctrTotalCapacityFromPoolDetailColumn(String key) {
        super(key);
    }
}
