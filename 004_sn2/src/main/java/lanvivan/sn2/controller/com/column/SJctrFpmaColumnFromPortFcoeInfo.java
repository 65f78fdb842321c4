package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Fabric provided MAC address of the FCoE port of a port detail row ("-": see SJctrMacAddressColumnFromPortFcoeInfo).
 */
public class SJctrFpmaColumnFromPortFcoeInfo extends SJctrMacAddressColumnFromPortFcoeInfo {

    public SJctrFpmaColumnFromPortFcoeInfo(String key) {
        super(key, SJctrComUtility.GUID_FPMA);
    }
}
