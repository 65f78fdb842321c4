package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfo;

/**
 * Virtual storage machine (model and serial number) of the primary volume of a snapshot pair row.
 */
public class SJctrPVolVirtualStorageSystemColumnFromTiPairInfo extends SJctrPVolVirtualStorageSysColumnFromPairVolInfo {

    public SJctrPVolVirtualStorageSystemColumnFromTiPairInfo(String key) {
        super(key);
    }
}
