package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;

/**
 * Pool name (and ID) of a pool row of the Create LDEVs pool selection table.
 */
public class SJctrPoolNameFromPoolDetailColumn extends SJctrPoolNameColumnFromPoolDetail {

    public SJctrPoolNameFromPoolDetailColumn(String key) {
        super(key);
    }
}
