package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrClprColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * CLPR of the local volume of a journal copy (UR) pair row.
 */
public class SJctrLocalClprColumnFromUrPairVolInfo extends SJctrClprColumnFromLdevIndex {

    public SJctrLocalClprColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    /**
     * The local volume of the pair row.
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo) rowInfo);
    }
}
