/*
 * Column for the initial copy priority of a remote copy pair to be created. getValue reads
 * getIPriority. toDispString shows a negative priority as the bar and any other in decimal, and
 * getNumber returns the raw value as the numeric sort key.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;

/**
 * Initial copy priority of a remote copy (TC) pair to be created.
 */
public class SJctrInitialCopyPriorityColumnFromTcPairVolInfo extends SJctrColumn {

    public SJctrInitialCopyPriorityColumnFromTcPairVolInfo(String key) {
        super(key);
        setPartsId("INITIAL_COPY_PRIORITY");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJctrCreateTrueCopyPairVolInfo row) {
        return row.getIPriority();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrCreateTrueCopyPairVolInfo row = (SJctrCreateTrueCopyPairVolInfo) dataList.get(0);
        // For example, a priority of 32 is shown as its decimal text and -1 shows the bar;
        // getValue is called a second time to build the text.
        return getValue(row) < 0 ? SJctrComUtility.STR_BAR : SJctrComUtility.toDecString(getValue(row));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Negative priorities keep their raw value here, so they sort before every set priority.
        return getValue((SJctrCreateTrueCopyPairVolInfo) getPrimaryKeyObject(dat));
    }
}
