package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrClprColumnFromLdevIndex;

/**
 * CLPR of the secondary volume of a pair row (the LDEV of the row).
 */
public class SJctrSVolClprColumnFromPairVolInfo extends SJctrClprColumnFromLdevIndex {

    public SJctrSVolClprColumnFromPairVolInfo(String key) {
        super(key);
    }
}
