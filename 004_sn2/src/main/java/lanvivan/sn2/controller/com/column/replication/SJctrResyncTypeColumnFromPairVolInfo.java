package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsConfirmTableModel;

/**
 * Resync type chosen for the pairs of the resync pairs confirm table (the same for every row).
 */
public class SJctrResyncTypeColumnFromPairVolInfo extends SJctrColumn {

    public SJctrResyncTypeColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId("RESYNC_TYPE");
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrResyncPairsConfirmTableModel table = (SJctrResyncPairsConfirmTableModel) getTable();
        return table.getComUtility().getReplicationUtility().getResyncTypeString(table.getResynctype(), table.getCopytype());
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
