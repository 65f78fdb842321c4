package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;

/**
 * LUN ID of the LU path of the remote volume of an HA pair row, in decimal or in four
 * hexadecimal digits as the user chose; sorted by the LUN.
 */
public class SJctrRemoteLunIdColumnFromHaPairVolInfo extends SJctrRemotePortNameColumnFromHaPairVolInfo {

    public SJctrRemoteLunIdColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_LUN_ID);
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
        if (SJctrRemoteReplicationUtility.isLunDec(getTable().getDataController().getOwner().getUserSession())) {
            return SJctrComUtility.toDecString(lu.getILUN());
        }
        return SJctrComUtility.toHexString(lu.getILUN(), SJctrHaDataMacro.DIGIT_NUM_LUN_ID_HEX_NO, true);
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoLuIndex lu = getRemoteLu(getPrimaryKeyObject(dat));
        return (lu == null) ? -1 : lu.getILUN();
    }
}
