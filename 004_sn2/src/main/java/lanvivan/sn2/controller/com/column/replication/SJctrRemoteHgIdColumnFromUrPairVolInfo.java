package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Host group ID (or iSCSI target ID) of the LU path of the remote volume of a journal copy (UR)
 * pair row.
 */
public class SJctrRemoteHgIdColumnFromUrPairVolInfo extends SJctrRemoteHgIdColumnFromHaPairVolInfo {

    public SJctrRemoteHgIdColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLuIndex getRemoteLu(Object rowInfo) {
        return SJctrRemotePortNameColumnFromUrPairVolInfo.getRemoteLuPath((SJmoUniversalReplicatorPairVolInfo) rowInfo);
    }
}
