package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Port name of the (first) LU path of the secondary volume of a pair row.
 */
public class SJctrSVolPortNameColumnFromPairVolInfo extends SJctrPVolPortNameColumnFromPairVolInfo {

    public SJctrSVolPortNameColumnFromPairVolInfo(String key) {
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
