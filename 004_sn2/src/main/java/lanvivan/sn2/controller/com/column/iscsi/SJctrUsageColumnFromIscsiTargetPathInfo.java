/*
 * Shows whether an iSCSI target path row is used for external storage or for remote copy. It maps
 * the path's function code to guidance text that initGuidance loads, filters by candidate values
 * and sorts as strings.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * Usage of an iSCSI target path row: external storage (function 0) or remote copy (function 1).
 */
public class SJctrUsageColumnFromIscsiTargetPathInfo extends SJctrColumn {

    /**
     * Placeholder shown if toDispString runs before initGuidance has loaded the localized text.
     */
    private String strExternal = "?";

    private String strRemoteCopy = "?";

    public SJctrUsageColumnFromIscsiTargetPathInfo(String key) {
        super(key);
        setPartsId("USAGE");
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        strExternal = util.getGuidance("EXTERNAL_STORAGE");
        strRemoteCopy = util.getGuidance("REMOTE_COPY");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int function = ((SJmoIscsiTargetPathInfo) dataList.get(0)).getIFunction();
        if (function == 0) {
            return strExternal;
        } else if (function == 1) {
            return strRemoteCopy;
        }
        // Any function code other than 0 or 1, for example 2, shows the same invalid marker as an
        // empty data list.
        return SJctrComUtility.INVALID_DISPLAY;
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
