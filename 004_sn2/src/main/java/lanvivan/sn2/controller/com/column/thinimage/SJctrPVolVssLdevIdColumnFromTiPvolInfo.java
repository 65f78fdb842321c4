package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;

/**
 * Virtual LDEV ID of the primary volume of a snapshot row (the LDEV of SJmoTiPvolInfo).
 */
public class SJctrPVolVssLdevIdColumnFromTiPvolInfo extends SJctrVssLdevIdColumnFromVirtualLdev {

    public SJctrPVolVssLdevIdColumnFromTiPvolInfo(String key) {
        super(key);
    }
}
