package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfo;

/**
 * Virtual LDEV ID of the primary volume of a snapshot pair row.
 */
public class SJctrPVolVssLdevIdColumnFromTiPairInfo extends SJctrPVolVirtualLdevIDColumnFromPairVolInfo {

    public SJctrPVolVssLdevIdColumnFromTiPairInfo(String key) {
        super(key);
    }
}
