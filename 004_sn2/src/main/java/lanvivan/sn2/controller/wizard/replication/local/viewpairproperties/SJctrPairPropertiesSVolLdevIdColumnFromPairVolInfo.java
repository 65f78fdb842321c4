package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;

/**
 * LDEV ID of the secondary volume of a pair row; "-" for a pair without one.
 */
public class SJctrPairPropertiesSVolLdevIdColumnFromPairVolInfo extends SJctrNoSVolLdevIdColumnFromPairVolInfo {

    public SJctrPairPropertiesSVolLdevIdColumnFromPairVolInfo(String key) {
        super(key);
    }
}
