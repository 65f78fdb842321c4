package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfo;

/**
 * Virtual SSID of the primary volume of a snapshot pair row.
 */
public class SJctrPVolVssSsidColumnFromTiPairInfo extends SJctrPVolVirtualSSIDColumnFromPairVolInfo {

    public SJctrPVolVssSsidColumnFromTiPairInfo(String key) {
        super(key);
    }
}
