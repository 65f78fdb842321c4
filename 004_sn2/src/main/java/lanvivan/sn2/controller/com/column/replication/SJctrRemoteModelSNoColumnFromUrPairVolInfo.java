package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Model and serial number of the remote storage system of a journal copy (UR) pair row.
 */
public class SJctrRemoteModelSNoColumnFromUrPairVolInfo extends SJctrRemoteModelSNoColumnFromHaPairVolInfo {

    public SJctrRemoteModelSNoColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    @Override
    protected int getControllerId(Object rowInfo) {
        return ((SJmoUniversalReplicatorPairVolInfo) rowInfo).getModelId();
    }

    @Override
    protected String getSerialNumber(Object rowInfo) {
        return ((SJmoUniversalReplicatorPairVolInfo) rowInfo).getPairSN();
    }
}
