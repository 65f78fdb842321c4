package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;

/**
 * RAID level of a pool row of the Create LDEVs pool selection table.
 */
public class SJctrRaidLevelFromPoolDetailColumn extends SJctrPoolRaidLevelColumnFromPoolDetail {

    public SJctrRaidLevelFromPoolDetailColumn(String key) {
        super(key);
    }
}
