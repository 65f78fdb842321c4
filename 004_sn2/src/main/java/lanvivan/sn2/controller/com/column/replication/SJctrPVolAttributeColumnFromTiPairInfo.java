package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;

/**
 * Attributes of the primary volume of a snapshot (TI) pair row.
 */
public class SJctrPVolAttributeColumnFromTiPairInfo extends SJctrPVolAttributeColumnFromPairVolInfo {

    public SJctrPVolAttributeColumnFromTiPairInfo(String key) {
        super(key);
    }
}
