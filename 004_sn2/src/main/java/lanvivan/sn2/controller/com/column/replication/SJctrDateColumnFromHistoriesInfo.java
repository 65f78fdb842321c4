/*
 * Column for the time of a view-histories entry. The row's getDate string is shown as it is, and
 * SORT_TYPE_STRING makes rows sort by that text, with no numeric key supplied.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;

/**
 * Time of a history entry; sorted by the time.
 */
public class SJctrDateColumnFromHistoriesInfo extends SJctrColumn {

    public SJctrDateColumnFromHistoriesInfo(String key) {
        super(key);
        setPartsId("DATE");
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null or empty list gives the invalid display string.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return ((SJctrViewHistoriesSiInfo) dataList.get(0)).getDate();
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
