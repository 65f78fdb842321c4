package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.SJctrTiReplicationUtility.SJctrPvolPairCounts;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolPSUECountInfo;

/**
 * Number of the pairs in PSUE of a TI P-VOL row, from the pair counts the table keeps under
 * SJctrGetPvolPSUECountInfo; sorted by the number.
 */
public class SJctrNumOfPSUEPairsFromTiPvolInfo extends SJctrNumOfSnapshotDataColumnFromTiPvolInfo {

    public SJctrNumOfPSUEPairsFromTiPvolInfo(String key) {
        super(key);
        setPartsId(null);
    }

    @Override
    protected Class<?> getCountInfoKey() {
        return SJctrGetPvolPSUECountInfo.class;
    }

    @Override
    protected int getCount(SJctrPvolPairCounts counts) {
        return counts.getPsueCount();
    }
}
