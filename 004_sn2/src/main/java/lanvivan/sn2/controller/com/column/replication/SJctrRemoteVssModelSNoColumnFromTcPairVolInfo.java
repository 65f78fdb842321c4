package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Virtual storage machine of the remote volume of a pair row; the pair rows hold none, so "-".
 */
public class SJctrRemoteVssModelSNoColumnFromTcPairVolInfo extends SJctrColumn {

    public SJctrRemoteVssModelSNoColumnFromTcPairVolInfo(String key) {
        super(key);
        setPartsId("V_STORAGE_SYSTEM");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJmoTrueCopyPairVolInfo row) {
        return -1;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoTrueCopyPairVolInfo row = (SJmoTrueCopyPairVolInfo) dataList.get(0);
        return SJctrComUtility.STR_BAR;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
