/*
 * Renders the remote authentication method of an iSCSI target path row. The first element of the
 * data list is read as the path, and its authentication switch selects one of two guidance texts
 * that initGuidance loads. The column filters by candidate values and sorts as strings. The CHAP
 * user name column uses the same static isChap test, so the two columns agree on which paths count
 * as CHAP.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * Authentication method of the remote target of an iSCSI target path row: CHAP when the
 * authentication switch is 1, none otherwise.
 */
public class SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo extends SJctrColumn {

    /** Authentication switch of CHAP */
    public static final int AUTH_SWITCH_CHAP = 1;

    /**
     * Placeholder text that a row shows if it is rendered before initGuidance replaces it with the
     * localized text.
     */
    private String strChap = "?";

    private String strNone = "?";

    public SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_AUTHENTICATION);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        strChap = util.getGuidance("CHAP");
        strNone = util.getGuidance("NONE");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // Only a switch value of exactly 1 counts as CHAP; any other value, such as 0 or 2, shows
        // the none text.
        return isChap((SJmoIscsiTargetPathInfo) dataList.get(0)) ? strChap : strNone;
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }

    static boolean isChap(SJmoIscsiTargetPathInfo path) {
        return path.getIAuthentSwitch() == AUTH_SWITCH_CHAP;
    }
}
