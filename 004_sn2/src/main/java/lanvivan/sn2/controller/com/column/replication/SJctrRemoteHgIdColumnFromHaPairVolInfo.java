package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;

/**
 * Host group ID (or iSCSI target ID) of the LU path of the remote volume of an HA pair row, in
 * two hexadecimal digits; sorted by the ID.
 */
public class SJctrRemoteHgIdColumnFromHaPairVolInfo extends SJctrRemotePortNameColumnFromHaPairVolInfo {

    public SJctrRemoteHgIdColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_HG_ID);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLuIndex lu = getRemoteLu(dataList.get(0));
        if (lu == null) {
            return SJctrComUtility.STR_BAR;
        }
        return SJctrComUtility.toHexString(lu.getSHostGroup(), SJctrHaDataMacro.DIGIT_NUM_HOST_GROUP_ID_NO, true);
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoLuIndex lu = getRemoteLu(getPrimaryKeyObject(dat));
        return (lu == null) ? -1 : lu.getSHostGroup();
    }
}
