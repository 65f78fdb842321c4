package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;

/**
 * LDEV name of the primary volume of a snapshot row (the LDEV of SJmoTiPvolInfo or of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolLdevNameColumnFromTiPvolInfo extends SJctrLdevNameFromLdevDetailColumn {

    public SJctrPVolLdevNameColumnFromTiPvolInfo(String key) {
        super(key);
    }
}
