/*
 * Supplies a column that shows the remote-site LDEV-ID of an HA history row, read from the row
 * object itself. toDispString formats the first element of the list it receives, and getObject
 * returns an SJmoLdevIndex for the row's primary key object. Unlike the local-site column, both
 * methods treat quorum rows, as well as CTG rows, as having no meaningful ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * リモートサイト側のLDEV-IDを出力するカラム
 *
 */
public class SJctrRemoteLdevIdColumnFromHaHistoriesInfo extends SJctrLdevIdFromLdevDetailColumn
{

    public SJctrRemoteLdevIdColumnFromHaHistoriesInfo(String colName) {
        super(colName);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // No extra model kinds are requested, because the remote index comes from the history row.
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Left as "?:?:?" for a null or empty list or a null first element.
        String ret = "?:?:?";
        if((null != dataList) && 0 < dataList.size()) {
            SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)dataList.get(0);
            if(null != haInfo) {
                // Quorum is tested before CTG, but both branches give the same "-:-:-" text, so
                // the order only decides which check runs first.
                if(SJctrHaUtility.isQuorumCode(haInfo)) {
                    // クォーラムの場合は意味のないデータなので出力も"-"とする
                    ret = "-:-:-";
                } else if(SJctrHaUtility.isCTGCode(haInfo)) {
                    // CTGの場合は意味のないデータなので出力も"-"とする
                    ret = "-:-:-";
                } else {
                    SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
                    ret = util.toLdevDisplay(haInfo.getRemoteLdevIndex());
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
            if(SJctrHaUtility.isQuorumCode(haInfo)) {
                // クォーラムの場合は意味のないデータなので出力も"-"とする
                ret = new SJmoLdevIndex();
                // Quorum and CTG rows both get -1 in all three parts, the same marker the
                // local-site column uses for CTG rows.
                ret.setLdevIndex(
                        (short) -1,
                        (short) -1,
                        (short) -1);
            } else if(SJctrHaUtility.isCTGCode(haInfo)) {
                // CTGの場合は意味のないデータなので出力も"-"とする
                ret = new SJmoLdevIndex();
                ret.setLdevIndex(
                        (short) -1,
                        (short) -1,
                        (short) -1);
            } else {
                ret = haInfo.getRemoteLdevIndex();
            }
        } else {
            // エラー
            ret = new SJmoLdevIndex();
            // -2 in all three parts marks a missing primary key object, distinct from the -1
            // not-applicable marker.
            ret.setLdevIndex(
                    (short) -2,
                    (short) -2,
                    (short) -2);
        }
        return ret;
    }

}
