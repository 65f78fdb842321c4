/*
 * Shows the remote iSCSI target name of an iSCSI target path row, read directly from the first
 * element of the data list, and sorts the column as strings.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSI name of the remote target of an iSCSI target path row.
 */
public class SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo extends SJctrColumn {

    public SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_ISCSI_TARGET_NAME);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // The name is returned as stored with no hyphen substitution, so a null or empty name goes
        // to the table unchanged.
        return ((SJmoIscsiTargetPathInfo) dataList.get(0)).getStrTargetName();
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
