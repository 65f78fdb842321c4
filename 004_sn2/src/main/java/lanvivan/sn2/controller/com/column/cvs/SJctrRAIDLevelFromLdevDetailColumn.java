package lanvivan.sn2.controller.com.column.cvs;

import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;

/**
 * RAID level of an LDEV detail row (of its pool for a virtual volume).
 */
public class SJctrRAIDLevelFromLdevDetailColumn extends SJctrRaidLevelFromLdevDetailColumn {

    public SJctrRAIDLevelFromLdevDetailColumn(String key) {
        super(key);
    }
}
