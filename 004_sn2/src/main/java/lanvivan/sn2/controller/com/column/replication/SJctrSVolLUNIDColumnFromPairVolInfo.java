package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LUN ID of the (first) LU path of the secondary volume of a pair row.
 */
public class SJctrSVolLUNIDColumnFromPairVolInfo extends SJctrPVolLUNIDColumnFromPairVolInfo {

    public SJctrSVolLUNIDColumnFromPairVolInfo(String key) {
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
