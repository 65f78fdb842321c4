package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.thinimage.SJctrPairStatusColumnFromTiPairInfo;

/**
 * Pair status of a local pair row, with the state of the pool of a snapshot pair.
 */
public class SJctrPairStatusColumnFromPairVolInfo extends SJctrPairStatusColumnFromTiPairInfo {

    public SJctrPairStatusColumnFromPairVolInfo(String key) {
        super(key);
    }
}
