package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * LUN ID of the LU path of the remote volume of a remote copy (TC) pair row.
 */
public class SJctrRemoteLunIdColumnFromTcPairVolInfo extends SJctrRemoteLunIdColumnFromHaPairVolInfo {

    public SJctrRemoteLunIdColumnFromTcPairVolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLuIndex getRemoteLu(Object rowInfo) {
        return ((SJmoTrueCopyPairVolInfo) rowInfo).getPairLU();
    }
}
