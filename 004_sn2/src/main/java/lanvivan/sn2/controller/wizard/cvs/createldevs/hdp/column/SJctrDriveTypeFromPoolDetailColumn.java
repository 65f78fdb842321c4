package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;

/**
 * Drive type/RPM of a pool row of the Create LDEVs pool selection table.
 */
public class SJctrDriveTypeFromPoolDetailColumn extends SJctrPoolDriveTypeColumnFromPoolDetail {

    public SJctrDriveTypeFromPoolDetailColumn(String key) {
        super(key);
    }
}
