package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Heading of the virtual storage machine columns.
 */
public class SJctrVssTitleColumn extends SJctrParentColumn {

    public SJctrVssTitleColumn(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_V_STORAGE_SYSTEM);
    }
}
