/*
 * Gives the parent capacity column the LDEV index for a quorum disk row, so the capacity shown is
 * that of the quorum LDEV.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrCapacityColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * クォーラム容量を出力するカラム
 *
 */
public class SJctrQuorumCapacityColumnFromQuorumDiskInfo extends SJctrCapacityColumnFromLdevIndex
{

    public SJctrQuorumCapacityColumnFromQuorumDiskInfo(String colName) {
        super(colName);
    }

    /**
     * クォーラムのLDEV INDEXを取得する
     * @see lanvivan.sn2.controller.com.column.replication.com.SJctrCapacityColumnFromLdevIndex#getTargetLdevIndex(java.lang.Object)
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // Each row passed in must be an SJmoQuorumDiskInfo; another type fails the cast with
        // ClassCastException.
        return ((SJmoQuorumDiskInfo)rowInfo).getQuorumLdevIndex();
    }

}
