package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.cvs.SJctrDataDirectMappedColumn;

/**
 * Heading of the data direct mapping columns of the Create LDEVs tables.
 */
public class SJctrDdmTitleColumn extends SJctrDataDirectMappedColumn {

    public SJctrDdmTitleColumn(String key) {
        super(key);
    }
}
