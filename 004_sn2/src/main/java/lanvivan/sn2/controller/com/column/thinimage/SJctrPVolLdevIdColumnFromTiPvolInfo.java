package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;

/**
 * LDEV ID of the primary volume of a snapshot row (the LDEV of SJmoTiPvolInfo or of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolLdevIdColumnFromTiPvolInfo extends SJctrLdevIdFromLdevDetailColumn {

    public SJctrPVolLdevIdColumnFromTiPvolInfo(String key) {
        super(key);
    }
}
