/*
 * Shows the CFW setting of a journal copy pair to be created. The row's CFW value is mapped to one
 * of two guidance texts for display, and the raw value is used for numeric sorting. getValue is
 * the single accessor that toDispString and getNumber share.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;

/**
 * CFW of a journal copy (UR) pair to be created.
 */
public class SJctrCfwColumnFromReplicaUrPairVolInfo extends SJctrColumn {

    public SJctrCfwColumnFromReplicaUrPairVolInfo(String key) {
        super(key);
        setPartsId("CFW");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJctrCreateUniversalReplicatorPairVolInfo row) {
        return row.getCFW();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrCreateUniversalReplicatorPairVolInfo row = (SJctrCreateUniversalReplicatorPairVolInfo) dataList.get(0);
        // A CFW value of 1 selects the data copy text; 0 or any other value selects the
        // primary-volume-only text.
        return getTable().getComUtility().getGuidance(getValue(row) == 1 ? "CFW_DATA_COPY" : "CFW_DATA_ONLY_PVOL");
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // The row comes from the primary key object of the table data, not from the displayed
        // text.
        return getValue((SJctrCreateUniversalReplicatorPairVolInfo) getPrimaryKeyObject(dat));
    }
}
