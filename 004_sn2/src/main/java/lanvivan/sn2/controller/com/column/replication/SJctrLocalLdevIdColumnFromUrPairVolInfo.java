package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the local volume of a journal copy (UR) pair row; sorted by the local volume.
 */
public class SJctrLocalLdevIdColumnFromUrPairVolInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrLocalLdevIdColumnFromUrPairVolInfo(String key) {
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
