package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromPairVolInfo;

/**
 * Consistency group ID of a snapshot pair row ("-" for none).
 */
public class SJctrCtgIdColumnFromTiPairInfo extends SJctrCtgIdColumnFromPairVolInfo {

    public SJctrCtgIdColumnFromTiPairInfo(String key) {
        super(key);
    }
}
