package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Host group ID (or iSCSI target ID) of the LU path of the remote volume of a remote copy (TC) pair
 * row.
 */
public class SJctrRemoteHgIdColumnFromTcPairVolInfo extends SJctrRemoteHgIdColumnFromHaPairVolInfo {

    public SJctrRemoteHgIdColumnFromTcPairVolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLuIndex getRemoteLu(Object rowInfo) {
        return ((SJmoTrueCopyPairVolInfo) rowInfo).getPairLU();
    }
}
