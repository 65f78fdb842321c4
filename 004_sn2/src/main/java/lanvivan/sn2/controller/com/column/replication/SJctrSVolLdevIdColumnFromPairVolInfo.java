package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;

/**
 * LDEV ID of the secondary volume of a pair row (the LDEV of the row); sorted by that LDEV.
 */
public class SJctrSVolLdevIdColumnFromPairVolInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrSVolLdevIdColumnFromPairVolInfo(String key) {
        super(key);
    }
}
