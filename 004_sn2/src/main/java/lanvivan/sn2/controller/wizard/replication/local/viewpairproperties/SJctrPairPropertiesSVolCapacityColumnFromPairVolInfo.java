package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;

/**
 * Capacity of the secondary volume of a pair row; "-" for a pair without one.
 */
public class SJctrPairPropertiesSVolCapacityColumnFromPairVolInfo extends SJctrNoSVolCapacityColumnFromPairVolInfo {

    public SJctrPairPropertiesSVolCapacityColumnFromPairVolInfo(String key) {
        super(key);
    }
}
