/*
 * Column for the description code of a view-histories entry. A negative code is shown as the bar
 * and any other code as four hexadecimal digits. getNumber returns the raw code as the numeric
 * sort key.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;

/**
 * Description code of a history entry (4 hexadecimal digits); sorted by the code.
 */
public class SJctrDescriptionCodeColumnFromHistoriesInfo extends SJctrColumn {

    public SJctrDescriptionCodeColumnFromHistoriesInfo(String key) {
        super(key);
        setPartsId("DESCRIPTION_CODE");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int code = ((SJctrViewHistoriesSiInfo) dataList.get(0)).getDescriptionCode();
        // For example, a code of 26 (hex 1A) is formatted to four hexadecimal digits, while -1
        // gives the bar.
        return code < 0 ? SJctrComUtility.STR_BAR : SJctrComUtility.toHexString(code, 4, true);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        return ((SJctrViewHistoriesSiInfo) getPrimaryKeyObject(dat)).getDescriptionCode();
    }
}
