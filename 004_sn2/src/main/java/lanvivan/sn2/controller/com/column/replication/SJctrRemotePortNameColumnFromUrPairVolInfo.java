package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Port of the LU path of the remote volume of a journal copy (UR) pair row; sorted by the port
 * number.
 */
public class SJctrRemotePortNameColumnFromUrPairVolInfo extends SJctrRemotePortNameColumnFromHaPairVolInfo {

    public SJctrRemotePortNameColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    /**
     * @param pair Pair row
     * @return true: the local volume is the primary volume of the pair
     */
    public static boolean isLocalPrimary(SJmoUniversalReplicatorPairVolInfo pair) {
        SJmoLdevIndex local = SJctrRemoteReplicationUtility.getLocalVolume(pair);
        return (local != null) && (local.getIndex() == pair.getPVolLuPath().getIndex());
    }

    /**
     * @param pair Pair row
     * @return LU path of the remote volume (the secondary volume's when the local volume is the
     *         primary, else the primary volume's)
     */
    public static SJmoLuIndex getRemoteLuPath(SJmoUniversalReplicatorPairVolInfo pair) {
        return isLocalPrimary(pair) ? pair.getSVolLuPath().getLuPath() : pair.getPVolLuPath().getLuPath();
    }

    @Override
    protected int getControllerId(Object rowInfo) {
        return ((SJmoUniversalReplicatorPairVolInfo) rowInfo).getModelId();
    }

    @Override
    protected SJmoLuIndex getRemoteLu(Object rowInfo) {
        return getRemoteLuPath((SJmoUniversalReplicatorPairVolInfo) rowInfo);
    }
}
