package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Virtual storage machine of the remote volume of a pair row; the pair rows hold none, so "-".
 */
public class SJctrRemoteVssModelSNoColumnFromUrPairVolInfo extends SJctrColumn {

    public SJctrRemoteVssModelSNoColumnFromUrPairVolInfo(String key) {
        super(key);
        setPartsId("V_STORAGE_SYSTEM");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJmoUniversalReplicatorPairVolInfo row) {
        return -1;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoUniversalReplicatorPairVolInfo row = (SJmoUniversalReplicatorPairVolInfo) dataList.get(0);
        return SJctrComUtility.STR_BAR;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
