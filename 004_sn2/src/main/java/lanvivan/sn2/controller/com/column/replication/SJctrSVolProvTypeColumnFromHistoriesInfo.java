/*
 * Shows the thin provisioning (DP) type of the S-VOL in a replication history row, reusing the
 * P-VOL column's setup but replacing its display text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;

/**
 * SVOLのThinProvisioning Type(DP Type)を出力する
 *
 */
public class SJctrSVolProvTypeColumnFromHistoriesInfo extends SJctrPVolProvTypeColumnFromHistoriesInfo
{

    public SJctrSVolProvTypeColumnFromHistoriesInfo(String colName) {
        super(colName);
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Stays "?" when the first element is null.
        String ret = "?";
        SJctrReplicationUtility util = this.getTable().getComUtility().getReplicationUtility();
        // The list must be non-null and non-empty; only its first element, cast to
        // SJctrViewHistoriesSiInfo, is used.
        SJctrViewHistoriesSiInfo tableData = (SJctrViewHistoriesSiInfo)dataList.get(0);
        if(null != tableData) {
            if(-1 == tableData.getSvol().getSLdkc()) {
                // LDKCコードに-1が設定されていたら関係なし
                ret = "-";
            } else {
                ret = util.getSvolProvisioningTypeString(tableData);
            }
        }
        return ret;
    }

}
