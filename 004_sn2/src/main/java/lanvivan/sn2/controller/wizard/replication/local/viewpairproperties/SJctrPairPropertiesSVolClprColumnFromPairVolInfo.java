package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;

/**
 * CLPR of the secondary volume of a pair row; "-" for a pair without one.
 */
public class SJctrPairPropertiesSVolClprColumnFromPairVolInfo extends SJctrNoSVolClprColumnFromPairVolInfo {

    public SJctrPairPropertiesSVolClprColumnFromPairVolInfo(String key) {
        super(key);
    }
}
