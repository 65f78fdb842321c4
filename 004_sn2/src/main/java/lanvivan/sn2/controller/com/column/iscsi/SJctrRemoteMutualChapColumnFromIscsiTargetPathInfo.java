package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * Mutual CHAP of the remote target of an iSCSI target path row: enabled when the authentication
 * mode is 1; a hyphen when the path does not use CHAP.
 */
public class SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo extends SJctrColumn {

    /** Authentication mode of mutual CHAP */
    public static final int AUTH_MODE_MUTUAL = 1;

    protected String strEnabled = "?";

    protected String strDisabled = "?";

    public SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo(String key) {
        super(key);
        setPartsId("MUTUAL_CHAP");
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        strEnabled = util.getGuidance("ENABLED");
        strDisabled = util.getGuidance("DISABLED");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoIscsiTargetPathInfo path = (SJmoIscsiTargetPathInfo) dataList.get(0);
        if (!SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo.isChap(path)) {
            return SJctrPortUtility.STR_HYPHEN;
        }
        return (path.getIAuthentMode() == AUTH_MODE_MUTUAL) ? strEnabled : strDisabled;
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
