package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Consistency group utilization of a remote copy (TC) pair row; the pair rows hold none, so "-".
 */
public class SJctrCtgUtilizationColumnFromTcPairVolInfo extends SJctrColumn {

    public SJctrCtgUtilizationColumnFromTcPairVolInfo(String key) {
        super(key);
        setPartsId("CTG_UTILIZATION");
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
