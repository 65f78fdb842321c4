package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * FCF index of the FCoE port of a port detail row ("-": see SJctrMacAddressColumnFromPortFcoeInfo).
 */
public class SJctrFcfIndexColumnFromPortFcoeInfo extends SJctrMacAddressColumnFromPortFcoeInfo {

    public SJctrFcfIndexColumnFromPortFcoeInfo(String key) {
        super(key, SJctrComUtility.GUID_FCF_INDEX);
    }
}
