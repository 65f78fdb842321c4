package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Host group name (iSCSI target alias) of the (first) LU path of the secondary volume of a pair
 * row.
 */
public class SJctrSVolHgNameItAliasColumnFromPairVolInfo extends SJctrPVolHgNameItAliasColumnFromPairVolInfo {

    public SJctrSVolHgNameItAliasColumnFromPairVolInfo(String key) {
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
