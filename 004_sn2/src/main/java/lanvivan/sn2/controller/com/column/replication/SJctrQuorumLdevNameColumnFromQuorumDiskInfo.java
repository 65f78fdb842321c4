/*
 * Gives the parent LDEV-name column the quorum LDEV index of each quorum disk row, so the name
 * shown is that of the quorum LDEV.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * クォーラムLDEV名を出力するカラム
 *
 */
public class SJctrQuorumLdevNameColumnFromQuorumDiskInfo extends SJctrLdevNameColumnFromLdevIndex
{

    public SJctrQuorumLdevNameColumnFromQuorumDiskInfo(String colName) {
        super(colName);
    }

    /**
     * ひもづくクォーラムのLDEV INDEXを返す
     * @see lanvivan.sn2.controller.com.column.replication.com.SJctrLdevNameColumnFromLdevIndex#getTargetLdevIndex(java.lang.Object)
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // Rows must be SJmoQuorumDiskInfo objects, or the cast throws ClassCastException.
        return ((SJmoQuorumDiskInfo)rowInfo).getQuorumLdevIndex();
    }

}
