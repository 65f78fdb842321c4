package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * SSID of the remote volume of a remote copy (TC) pair row connected by CU (four hexadecimal
 * digits); "-" for a pair whose connection is CU free. Sorted by the SSID.
 */
public class SJctrRemoteSsidColumnFromTcPairVolInfo extends SJctrColumn {

    public SJctrRemoteSsidColumnFromTcPairVolInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_SSID);
    }

    private static int getSsid(SJmoTrueCopyPairVolInfo pair) {
        return (pair.getICUFree() == 0) ? pair.getIPairSSID() : -1;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int ssid = getSsid((SJmoTrueCopyPairVolInfo) dataList.get(0));
        if (ssid < 0) {
            return SJctrComUtility.STR_BAR;
        }
        return SJctrComUtility.toHexString(ssid, 4, true);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        return getSsid((SJmoTrueCopyPairVolInfo) getPrimaryKeyObject(dat));
    }
}
