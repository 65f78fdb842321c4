package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Attributes of the secondary volume of a pair row.
 */
public class SJctrSVolAttributeColumnFromPairVolInfo extends SJctrPVolAttributeColumnFromPairVolInfo {

    public SJctrSVolAttributeColumnFromPairVolInfo(String key) {
        super(key);
    }

    /**
     * The secondary volume: the LDEV of the pair row, the secondary volume of a snapshot pair.
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        if (rowInfo instanceof SJmoLocalReplicationTiPairVolInfo) {
            return ((SJmoLocalReplicationTiPairVolInfo) rowInfo).getsVolIndex();
        }
        return (SJmoLdevIndex) rowInfo;
    }
}
