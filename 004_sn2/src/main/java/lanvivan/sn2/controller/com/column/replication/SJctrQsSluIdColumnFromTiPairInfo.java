package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrGetThroughRmiDataSsSluId;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SLU ID of the snapshot of a snapshot (TI) pair row (its secondary volume), from the SLU IDs of
 * the snapshots the table holds (basic data SJctrGetThroughRmiDataSsSluId, by the LDEV index key
 * of the secondary volume); "-" when there is none.
 */
public class SJctrQsSluIdColumnFromTiPairInfo extends SJctrPVolSluIdColumnFromTiPairInfo {

    public SJctrQsSluIdColumnFromTiPairInfo(String key) {
        super(key);
        setPartsId("QS_SLU_ID");
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return ((SJmoLocalReplicationTiPairVolInfo) rowInfo).getsVolIndex();
    }

    @Override
    protected Class<?> getSluIdMapKey() {
        return SJctrGetThroughRmiDataSsSluId.class;
    }
}
