/*
 * Shows the remote CHAP user name of an iSCSI target path row, taking the path from the first
 * element of the data list. It shows a hyphen when the path is not CHAP or the name is null or
 * empty. The CHAP test is the authentication method column's isChap, so a change to that test
 * changes both columns.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * CHAP user name of the remote target of an iSCSI target path row; a hyphen when the path does not
 * use CHAP.
 */
public class SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo extends SJctrColumn {

    public SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_USERNAME);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoIscsiTargetPathInfo path = (SJmoIscsiTargetPathInfo) dataList.get(0);
        String name = path.getStrTargetUserName();
        if (!SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo.isChap(path) || name == null
                || name.length() == 0) {
            return SJctrPortUtility.STR_HYPHEN;
        }
        return name;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
