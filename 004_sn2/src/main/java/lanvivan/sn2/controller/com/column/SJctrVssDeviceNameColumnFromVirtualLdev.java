package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Virtual device name (emulation) of the LDEV of an LDEV detail row (virtual storage machine).
 */
public class SJctrVssDeviceNameColumnFromVirtualLdev extends SJctrVssLdevIdColumnFromVirtualLdev {

    public SJctrVssDeviceNameColumnFromVirtualLdev(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_DEVICE_NAME);
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrComUtility util = getTable().getComUtility();
        return util.getRsgUtility().toDispStringVssDeviceName(getVirtualLdev(dataList), util.getLdevUtility());
    }
}
