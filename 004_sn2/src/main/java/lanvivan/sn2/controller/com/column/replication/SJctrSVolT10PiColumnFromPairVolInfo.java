package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI of the secondary volume of a pair row.
 */
public class SJctrSVolT10PiColumnFromPairVolInfo extends SJctrPVolT10PiColumnFromPairVolInfo {

    public SJctrSVolT10PiColumnFromPairVolInfo(String key) {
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
