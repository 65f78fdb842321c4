package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * Secret of the remote target of an iSCSI target path row, masked; a hyphen when none is set or the
 * path does not use CHAP.
 */
public class SJctrRemoteSecretColumnFromIscsiTargetPathInfo extends SJctrColumn {

    public SJctrRemoteSecretColumnFromIscsiTargetPathInfo(String key) {
        super(key);
        setPartsId("SECRET");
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
        return SJctrSecretColumnFromPortDetail.maskSecret(path.getStrTargetSecret());
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_NONE;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NONE;
    }
}
