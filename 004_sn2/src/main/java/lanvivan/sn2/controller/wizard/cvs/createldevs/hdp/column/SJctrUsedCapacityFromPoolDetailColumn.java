package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolUsedRevCapacityColumnFromPoolDetail;

/**
 * Used (and reserved) capacity of a pool row of the Create LDEVs pool selection table.
 */
public class SJctrUsedCapacityFromPoolDetailColumn extends SJctrPoolUsedRevCapacityColumnFromPoolDetail {

    public SJctrUsedCapacityFromPoolDetailColumn(String key) {
        super(key);
    }
}
