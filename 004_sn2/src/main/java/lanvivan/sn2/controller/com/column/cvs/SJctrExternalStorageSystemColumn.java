package lanvivan.sn2.controller.com.column.cvs;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading of the external storage system columns.
 */
public class SJctrExternalStorageSystemColumn extends SJctrParentColumn {

    public SJctrExternalStorageSystemColumn(String key) {
        super(key);
        setPartsId("EXTERNAL_STORAGE_SYSTEM");
    }
}
