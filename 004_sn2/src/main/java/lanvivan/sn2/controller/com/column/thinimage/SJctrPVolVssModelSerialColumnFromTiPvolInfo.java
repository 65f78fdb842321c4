package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;

/**
 * Virtual storage machine (model and serial number) of the primary volume of a snapshot row (the LDEV of SJmoTiPvolInfo).
 */
public class SJctrPVolVssModelSerialColumnFromTiPvolInfo extends SJctrVssModelSNoLdevColumnFromVirtualDKC {

    public SJctrPVolVssModelSerialColumnFromTiPvolInfo(String key) {
        super(key);
    }
}
