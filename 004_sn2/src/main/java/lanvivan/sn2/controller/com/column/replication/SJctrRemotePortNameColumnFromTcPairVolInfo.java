package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Port of the LU path of the remote volume of a remote copy (TC) pair row; sorted by the port
 * number.
 */
public class SJctrRemotePortNameColumnFromTcPairVolInfo extends SJctrRemotePortNameColumnFromHaPairVolInfo {

    public SJctrRemotePortNameColumnFromTcPairVolInfo(String key) {
        super(key);
    }

    @Override
    protected int getControllerId(Object rowInfo) {
        return ((SJmoTrueCopyPairVolInfo) rowInfo).getIPairControllerID();
    }

    @Override
    protected SJmoLuIndex getRemoteLu(Object rowInfo) {
        return ((SJmoTrueCopyPairVolInfo) rowInfo).getPairLU();
    }
}
