package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Virtual device name of the secondary volume of a pair row.
 */
public class SJctrSVolDeviceNameColumnFromPairVolInfo extends SJctrPVolDeviceNameColumnFromPairVolInfo {

    public SJctrSVolDeviceNameColumnFromPairVolInfo(String key) {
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
