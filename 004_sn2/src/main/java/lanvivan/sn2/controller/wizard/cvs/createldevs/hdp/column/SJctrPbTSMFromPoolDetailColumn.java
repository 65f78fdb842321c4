package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolMultiTierColumnFromPoolDetail;

/**
 * Multi-tier (page based tiered storage management) setting of a pool row.
 */
public class SJctrPbTSMFromPoolDetailColumn extends SJctrPoolMultiTierColumnFromPoolDetail {

    public SJctrPbTSMFromPoolDetailColumn(String key) {
        super(key);
    }
}
