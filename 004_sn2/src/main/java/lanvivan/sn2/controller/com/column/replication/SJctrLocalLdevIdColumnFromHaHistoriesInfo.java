/*
 * Supplies a table column that shows the local-site LDEV-ID of an HA history row, taking the value
 * from the row object itself rather than from separately fetched model data. toDispString builds
 * the display text from the first element of the list it is given, and getObject returns an
 * SJmoLdevIndex for the row's primary key object. Both treat a CTG row as having no meaningful ID.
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
 * ローカルサイト側のLDEV-IDを出力するカラム
 *
 */
public class SJctrLocalLdevIdColumnFromHaHistoriesInfo extends SJctrLdevIdFromLdevDetailColumn
{

    public SJctrLocalLdevIdColumnFromHaHistoriesInfo(String colName) {
        super(colName);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list means this column asks for no extra model data, because the index is read
        // from the history row itself.
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Stays "?:?:?" when the list is null, empty or its first element is null.
        String ret = "?:?:?";
        if((null != dataList) && 0 < dataList.size()) {
            SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)dataList.get(0);
            if(null != haInfo) {
                if(SJctrHaUtility.isCTGCode(haInfo)) {
                    // CTGの場合は意味のないデータなので出力も"-"とする
                    ret = "-:-:-";
                } else {
                    SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
                    ret = util.toLdevDisplay(haInfo.getLocalLdevIndex());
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
            if(SJctrHaUtility.isCTGCode(haInfo)) {
                // CTGの場合は意味のないデータなので出力も"-"とする
                ret = new SJmoLdevIndex();
                // All three parts set to -1 mark the CTG case, the counterpart of the "-:-:-" text
                // in toDispString.
                ret.setLdevIndex(
                        (short) -1,
                        (short) -1,
                        (short) -1);
            } else {
                ret = haInfo.getLocalLdevIndex();
            }
        } else {
            // エラー
            ret = new SJmoLdevIndex();
            // -2 in each part marks a row with no primary key object, which keeps it apart from
            // the -1 CTG marker.
            ret.setLdevIndex(
                    (short) -2,
                    (short) -2,
                    (short) -2);
        }
        return ret;
    }

}
