package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Encryption of the local volume of an HA pair row.
 */
public class SJctrEncryptionColumnFromHaPairVolInfo extends SJctrPVolEncryptionColumnFromPairVolInfo {

    public SJctrEncryptionColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    /**
     * The local volume of the pair row.
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) rowInfo);
    }
}
