package lanvivan.sn2.controller.com.column.rsg;

import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;

/**
 * Resource group of an LDEV detail row.
 */
public class SJctrRsgColumnFromLdevDetail extends SJctrRsgFromLdevDetailColumn {

    public SJctrRsgColumnFromLdevDetail(String key) {
        super(key);
    }
}
