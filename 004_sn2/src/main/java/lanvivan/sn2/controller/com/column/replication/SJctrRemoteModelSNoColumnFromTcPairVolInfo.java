package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Model and serial number of the remote storage system of a remote copy (TC) pair row.
 */
public class SJctrRemoteModelSNoColumnFromTcPairVolInfo extends SJctrRemoteModelSNoColumnFromHaPairVolInfo {

    public SJctrRemoteModelSNoColumnFromTcPairVolInfo(String key) {
        super(key);
    }

    @Override
    protected int getControllerId(Object rowInfo) {
        return ((SJmoTrueCopyPairVolInfo) rowInfo).getIPairControllerID();
    }

    @Override
    protected String getSerialNumber(Object rowInfo) {
        return ((SJmoTrueCopyPairVolInfo) rowInfo).getStrPairSN();
    }
}
