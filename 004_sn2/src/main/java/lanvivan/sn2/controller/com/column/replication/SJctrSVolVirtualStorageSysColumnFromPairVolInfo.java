package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Virtual storage system (model and serial number) of the secondary volume of a pair row.
 */
public class SJctrSVolVirtualStorageSysColumnFromPairVolInfo extends SJctrPVolVirtualStorageSysColumnFromPairVolInfo {

    public SJctrSVolVirtualStorageSysColumnFromPairVolInfo(String key) {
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
