/*
 * Gives the parent CLPR column the LDEV index to look up for a quorum disk row, so the CLPR shown
 * is that of the row's quorum LDEV.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrClprColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * クォーラムのCLPRを出力するカラム
 *
 */
public class SJctrQuorumCLPRColumnFromQuorumDiskInfo extends SJctrClprColumnFromLdevIndex
{

    public SJctrQuorumCLPRColumnFromQuorumDiskInfo(String colName) {
        super(colName);
    }

    /**
     * クォーラムのLdevIndexを取得
     * @see lanvivan.sn2.controller.com.column.replication.com.SJctrClprColumnFromLdevIndex#getTargetLdevIndex(java.lang.Object)
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // The row object must be an SJmoQuorumDiskInfo; any other type throws ClassCastException
        // here.
        return ((SJmoQuorumDiskInfo)rowInfo).getQuorumLdevIndex();
    }

}
