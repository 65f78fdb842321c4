/*
 * Column for the description of a snapshot history entry. The description code is formatted to
 * four hexadecimal digits and appended to HIST_SS_ to build the guidance key whose text is shown.
 * Rows sort by that text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;

/**
 * Description of a history entry of the snapshot pairs (guidance HIST_SS_&lt;code&gt;).
 */
public class SJctrDescriptionSsColumnFromHistoriesInfo extends SJctrColumn {

    public SJctrDescriptionSsColumnFromHistoriesInfo(String key) {
        super(key);
        setPartsId("DESCRIPTION");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int code = ((SJctrViewHistoriesSiInfo) dataList.get(0)).getDescriptionCode();
        // A code of 26, for example, is looked up as HIST_SS_ followed by its four-digit
        // hexadecimal form.
        return getTable().getComUtility().getGuidance("HIST_SS_" + SJctrComUtility.toHexString(code, 4, true));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
