package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;

/**
 * LDEV ID of the remote volume of a remote pair row (the LDEV of the row); sorted by that LDEV.
 */
public class SJctrRemoteLdevIdColumnFromReplicaPairVolInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrRemoteLdevIdColumnFromReplicaPairVolInfo(String key) {
        super(key);
    }
}
