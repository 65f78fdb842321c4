package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * LUN ID of the LU path of the remote volume of a journal copy (UR) pair row.
 */
public class SJctrRemoteLunIdColumnFromUrPairVolInfo extends SJctrRemoteLunIdColumnFromHaPairVolInfo {

    public SJctrRemoteLunIdColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLuIndex getRemoteLu(Object rowInfo) {
        return SJctrRemotePortNameColumnFromUrPairVolInfo.getRemoteLuPath((SJmoUniversalReplicatorPairVolInfo) rowInfo);
    }
}
