/*
 * Supplies a column that shows the virtual LDEV-ID of an HA history row. It inherits the
 * remote-site column's setup, including its empty model-kind request. It overrides both
 * toDispString and getObject to read getVirtualLDEVIndex instead of the remote index, and treats
 * quorum and CTG rows as having no meaningful ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 仮想LDEV-IDを出力するカラム
 *
 */
public class SJctrVirtualLdevIdColumnFromHaHistoriesInfo extends SJctrRemoteLdevIdColumnFromHaHistoriesInfo
{

    public SJctrVirtualLdevIdColumnFromHaHistoriesInfo(String colName) {
        super(colName);
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Remains "?:?:?" when the list is null or empty or its first element is null.
        String ret = "?:?:?";
        if((null != dataList) && 0 < dataList.size()) {
            SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)dataList.get(0);
            if(null != haInfo) {
                // Quorum and CTG rows are folded into one condition here, where the parent class
                // tests them in two branches.
                if(SJctrHaUtility.isQuorumCode(haInfo) || SJctrHaUtility.isCTGCode(haInfo)) {
                    // クォーラムの場合やCTGの場合は意味のないデータなので出力も"-"とする
                    ret = "-:-:-";
                } else {
                    SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
                    ret = util.toLdevDisplay(haInfo.getVirtualLDEVIndex());
                }
            }
        }
        return ret;
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        SJmoLdevIndex ret = null;
        SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)getPrimaryKeyObject(dat);
        if(null != haInfo) {
            // 情報あり
            if(SJctrHaUtility.isQuorumCode(haInfo) || SJctrHaUtility.isCTGCode(haInfo)) {
                // クォーラムの場合やCTGの場合は意味のないデータなので出力も"-"とする
                ret = new SJmoLdevIndex();
                // -1 in every part is the not-applicable marker, shared with the remote and local
                // LDEV-ID columns.
                ret.setLdevIndex(
                        (short) -1,
                        (short) -1,
                        (short) -1);
            } else {
                ret = haInfo.getVirtualLDEVIndex();
            }
        } else {
            // エラー
            ret = new SJmoLdevIndex();
            // -2 in every part signals that no primary key object was found for the row.
            ret.setLdevIndex(
                    (short) -2,
                    (short) -2,
                    (short) -2);
        }
        return ret;
    }

}
