package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI of the local volume of a remote copy (TC) pair row.
 */
public class SJctrLocalT10PiColumnFromTcPairVolInfo extends SJctrPVolT10PiColumnFromPairVolInfo {

    public SJctrLocalT10PiColumnFromTcPairVolInfo(String key) {
        super(key);
    }

    /**
     * The local volume of the pair row.
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return SJctrRemoteReplicationUtility.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo) rowInfo);
    }
}
