package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the primary volume of a pair row; sorted by the primary volume.
 */
public class SJctrPVolLdevIdColumnFromPairVolInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrPVolLdevIdColumnFromPairVolInfo(String key) {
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
