package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Encryption of the secondary volume of a pair row.
 */
public class SJctrSVolEncryptionColumnFromPairVolInfo extends SJctrPVolEncryptionColumnFromPairVolInfo {

    public SJctrSVolEncryptionColumnFromPairVolInfo(String key) {
        super(key);
    }

    /**
     * The secondary volume: the LDEV of the pair row.
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return (SJmoLdevIndex) rowInfo;
    }
}
