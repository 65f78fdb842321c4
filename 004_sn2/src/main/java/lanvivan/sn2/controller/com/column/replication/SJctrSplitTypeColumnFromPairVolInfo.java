package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsConfirmTableModel;

/**
 * Split type chosen for the pairs of the split pairs confirm table (the same for every row).
 */
public class SJctrSplitTypeColumnFromPairVolInfo extends SJctrColumn {

    public SJctrSplitTypeColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId("SPLIT_TYPE");
    }

    @Override
    public String toDispString(List<?> dataList) {
        short splittype = ((SJctrSplitPairsConfirmTableModel) getTable()).getSplittype();
        return getTable().getComUtility().getReplicationUtility().getSplitTypeString(splittype);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
