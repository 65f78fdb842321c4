package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;

/**
 * Virtual device name of the primary volume of a snapshot row (the LDEV of SJmoTiPvolInfo).
 */
public class SJctrPVolVssDevNameColumnFromTiPvolInfo extends SJctrVssDeviceNameColumnFromVirtualLdev {

    public SJctrPVolVssDevNameColumnFromTiPvolInfo(String key) {
        super(key);
    }
}
