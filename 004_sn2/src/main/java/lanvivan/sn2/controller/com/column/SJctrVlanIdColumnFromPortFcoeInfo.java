package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * VLAN ID of the FCoE port of a port detail row ("-": see SJctrMacAddressColumnFromPortFcoeInfo).
 */
public class SJctrVlanIdColumnFromPortFcoeInfo extends SJctrMacAddressColumnFromPortFcoeInfo {

    public SJctrVlanIdColumnFromPortFcoeInfo(String key) {
        super(key, SJctrComUtility.GUID_VLAN_ID);
    }
}
