package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrProvisioningTypeFromPrimaryPairVolInfo;

/**
 * Provisioning type of the primary volume of a snapshot pair row.
 */
public class SJctrPVolProvisioningTypeFromTiPairInfo extends SJctrProvisioningTypeFromPrimaryPairVolInfo {

    public SJctrPVolProvisioningTypeFromTiPairInfo(String key) {
        super(key);
    }
}
