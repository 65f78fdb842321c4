package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV name of the primary volume of a pair row.
 */
public class SJctrPVolLdevNameColumnFromPairVolInfo extends SJctrLdevNameColumnFromLdevIndex {

    public SJctrPVolLdevNameColumnFromPairVolInfo(String key) {
        super(key);
    }

    /**
     * The primary volume of the pair row.
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return ((SJmoReplicationPairVolInfo) rowInfo).getPVolIndex();
    }
}
