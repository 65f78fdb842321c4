package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;

/**
 * Virtual SSID of the primary volume of a snapshot row (the LDEV of SJmoTiPvolInfo).
 */
public class SJctrPVolVssSsidColumnFromTiPvolInfo extends SJctrVssSSIDColumnFromVirtualLdev {

    public SJctrPVolVssSsidColumnFromTiPvolInfo(String key) {
        super(key);
    }
}
