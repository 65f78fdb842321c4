package lanvivan.sn2.controller.com.column;

/**
 * LDEV ID (LDKC:CU:LDEV) of an LDEV detail row.
 */
public class SJctrLdevIdColumnFromLdevDetail extends SJctrLdevIdFromLdevDetailColumn {

    public SJctrLdevIdColumnFromLdevDetail(String key) {
        super(key);
    }
}
