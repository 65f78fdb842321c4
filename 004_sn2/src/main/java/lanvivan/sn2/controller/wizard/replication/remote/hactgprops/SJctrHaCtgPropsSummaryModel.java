/*
 * Fills the consistency group summary pane: setData turns one SJctrHaCtgInfo into seven display
 * strings through the HA utility and stores each string in manage data under its own key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.hactgprops;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * HAコンシステムグループ プロパティ サマリペイン Model
 *
 */
public class SJctrHaCtgPropsSummaryModel extends SJctrSimpleDataModel {

    /** KEY：コンシステムグループID(番号) */
    private static final String KEY_HACTG_ID = "COM_HACTG_ID";
    /** KEY：使用状況 */
    private static final String KEY_USAGE = "COM_USAGE";
    /** KEY：ステータス */
    private static final String KEY_STATUS = "COM_STATUS";
    /** KEY：ミラーID(番号) */
    private static final String KEY_MIRROR_ID = "COM_MIRROR_ID";
    /** KEY：クォーラムディスクID */
    private static final String KEY_QUORUM_DISK_ID = "COM_QUORUM_DISK_ID";
    /** KEY：仮想ストレージマシン<モデル/シリアル番号> */
    private static final String KEY_VIRTUAL_STORAGE_MACHINE = "COM_VIRTUAL_STORAGE_MACHINE";
    /** KEY：ペア数 */
    private static final String KEY_NUM_OF_PAIRS = "COM_NUM_OF_PAIRS";

    /**
     * データをセットする。
     *
     * @param haCtgInfo
     *            表示するコンシステムグループの情報
     */
    public void setData(SJctrHaCtgInfo haCtgInfo) {
        // A null group info is logged and rejected with the remote-replication exception before
        // any key is written, so a failed call leaves the summary data untouched.
        if (haCtgInfo == null) {
            logUty.putlog("setData", "Information of SJctrHaCtgInfo is null.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
        }
        SJctrDataObject summaryData = getManageData();
        SJctrHaUtility haUty = getComUtility().getHaUtility();
        summaryData.setData(KEY_HACTG_ID, haUty.getHaCtgIdString(haCtgInfo));
        summaryData.setData(KEY_USAGE, haUty.getHaCtgUsageString(haCtgInfo));
        summaryData.setData(KEY_STATUS, haUty.getHaCtgStatusString(haCtgInfo));
        summaryData.setData(KEY_MIRROR_ID, haUty.getHaCtgMirrorIdString(haCtgInfo));
        summaryData.setData(KEY_QUORUM_DISK_ID, haUty.getHaCtgQuorumDiskIdString(haCtgInfo));
        // The virtual storage machine string is the only value that also needs the resource-group
        // utility; the other six are derived from the group info alone.
        summaryData.setData(KEY_VIRTUAL_STORAGE_MACHINE, haUty.getHaCtgVirtualStorageMachineString(haCtgInfo, getComUtility().getRsgUtility()));
        summaryData.setData(KEY_NUM_OF_PAIRS, haUty.getHaCtgNumberOfPairsString(haCtgInfo));

    }
}
