package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;

/**
 * Attribute of the primary volume of a pair row.
 */
public class SJctrPairPropertiesPVolLdevAttributeColumnFromPairVolInfo extends SJctrPVolAttributeColumnFromPairVolInfo {

    public SJctrPairPropertiesPVolLdevAttributeColumnFromPairVolInfo(String key) {
        super(key);
    }
}
