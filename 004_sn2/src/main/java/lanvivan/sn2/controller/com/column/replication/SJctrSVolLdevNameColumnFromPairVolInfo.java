package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevNameColumnFromLdevIndex;

/**
 * LDEV name of the secondary volume of a pair row (the LDEV of the row).
 */
public class SJctrSVolLdevNameColumnFromPairVolInfo extends SJctrLdevNameColumnFromLdevIndex {

    public SJctrSVolLdevNameColumnFromPairVolInfo(String key) {
        super(key);
    }
}
