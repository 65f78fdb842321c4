package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrCapacityColumnFromLdevIndex;

/**
 * Capacity of the secondary volume of a pair row (the LDEV of the row).
 */
public class SJctrSVolCapacityColumnFromPairVolInfo extends SJctrCapacityColumnFromLdevIndex {

    public SJctrSVolCapacityColumnFromPairVolInfo(String key) {
        super(key);
    }
}
