package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Virtual LDEV ID of the secondary volume of a snapshot pair row; none for a pair without one.
 */
public class SJctrSVolVssLdevIdColumnFromTiPairInfo extends SJctrPVolVssLdevIdColumnFromTiPairInfo {

    public SJctrSVolVssLdevIdColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        SJmoLdevIndex sVol = ((SJmoLocalReplicationTiPairVolInfo) rowInfo).getsVolIndex();
        return (sVol != null && sVol.isValidIndex()) ? sVol : null;
    }
}
