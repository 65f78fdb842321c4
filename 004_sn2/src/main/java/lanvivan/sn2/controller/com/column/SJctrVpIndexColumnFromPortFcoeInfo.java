package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * VP index of the FCoE port of a port detail row ("-": see SJctrMacAddressColumnFromPortFcoeInfo).
 */
public class SJctrVpIndexColumnFromPortFcoeInfo extends SJctrMacAddressColumnFromPortFcoeInfo {

    public SJctrVpIndexColumnFromPortFcoeInfo(String key) {
        super(key, SJctrComUtility.GUID_VP_INDEX);
    }
}
