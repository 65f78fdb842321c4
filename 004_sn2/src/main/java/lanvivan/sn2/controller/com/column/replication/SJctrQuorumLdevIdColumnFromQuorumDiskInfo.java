/*
 * Feeds the parent LDEV-ID column the quorum LDEV index of each quorum disk row, and leaves the
 * formatting of the ID to that parent class.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * クォーラムLDEV-IDを出力するカラム
 *
 */
public class SJctrQuorumLdevIdColumnFromQuorumDiskInfo extends SJctrLdevIdColumnFromLdevIndex
{

    public SJctrQuorumLdevIdColumnFromQuorumDiskInfo(String colName) {
        super(colName);
    }

    /**
     * クォーラムのLDEV INDEXを取得
     * @see lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex#getTargetLdevIndex(java.lang.Object)
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // Rows must be SJmoQuorumDiskInfo objects, or the cast throws ClassCastException.
        return ((SJmoQuorumDiskInfo)rowInfo).getQuorumLdevIndex();
    }

}
