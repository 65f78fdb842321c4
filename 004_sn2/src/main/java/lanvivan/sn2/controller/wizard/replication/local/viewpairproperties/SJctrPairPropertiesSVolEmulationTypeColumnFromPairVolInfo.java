package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolEmulationTypeColumnFromPairVolInfo;

/**
 * Emulation type of the secondary volume of a pair row; "-" for a pair without one.
 */
public class SJctrPairPropertiesSVolEmulationTypeColumnFromPairVolInfo extends SJctrNoSVolEmulationTypeColumnFromPairVolInfo {

    public SJctrPairPropertiesSVolEmulationTypeColumnFromPairVolInfo(String key) {
        super(key);
    }
}
