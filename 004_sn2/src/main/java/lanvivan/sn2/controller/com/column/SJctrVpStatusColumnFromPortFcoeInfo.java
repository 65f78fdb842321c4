package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * VP status of the FCoE port of a port detail row ("-": see SJctrMacAddressColumnFromPortFcoeInfo).
 */
public class SJctrVpStatusColumnFromPortFcoeInfo extends SJctrMacAddressColumnFromPortFcoeInfo {

    public SJctrVpStatusColumnFromPortFcoeInfo(String key) {
        super(key, SJctrComUtility.GUID_VP_STATUS);
    }
}
