package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfo;

/**
 * Virtual device name of the primary volume of a snapshot pair row.
 */
public class SJctrPVolVssDevNameColumnFromTiPairInfo extends SJctrPVolDeviceNameColumnFromPairVolInfo {

    public SJctrPVolVssDevNameColumnFromTiPairInfo(String key) {
        super(key);
    }
}
