/*
 * Table column showing the initial copy type of a remote copy pair row that is still being
 * created. The row's integer copy type is appended to the INITIAL_COPY_TYPE_ key prefix to fetch
 * guidance text, and the same integer feeds numeric sorting and candidate filtering.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;

/**
 * Initial copy type of a remote copy (TC) pair to be created (0 entire volume, 1 none, 2 delta).
 */
public class SJctrInitialCopyTypeColumnFromCreateTrueCopyPairVolInfo extends SJctrColumn {

    public SJctrInitialCopyTypeColumnFromCreateTrueCopyPairVolInfo(String key) {
        super(key);
        setPartsId("INITIAL_COPY_TYPE");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJctrCreateTrueCopyPairVolInfo row) {
        return row.getInitCopyType();
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null or empty cell list yields the invalid-display text instead of failing on get(0).
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrCreateTrueCopyPairVolInfo row = (SJctrCreateTrueCopyPairVolInfo) dataList.get(0);
        // A row with copy type 2 looks up the key INITIAL_COPY_TYPE_2; the integer is not
        // range-checked here before building the key.
        return getTable().getComUtility().getGuidance("INITIAL_COPY_TYPE_" + getValue(row));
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
        // The sort value is the raw type, so rows order 0, 1, 2 whatever the shown text is.
        return getValue((SJctrCreateTrueCopyPairVolInfo) getPrimaryKeyObject(dat));
    }
}
