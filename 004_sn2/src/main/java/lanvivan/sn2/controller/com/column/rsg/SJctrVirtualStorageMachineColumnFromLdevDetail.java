package lanvivan.sn2.controller.com.column.rsg;

import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;

/**
 * Virtual storage machine (model and serial number) of the resource group of the LDEV of an
 * LDEV detail row.
 */
public class SJctrVirtualStorageMachineColumnFromLdevDetail extends SJctrVssModelSNoLdevColumnFromVirtualDKC {

    public SJctrVirtualStorageMachineColumnFromLdevDetail(String key) {
        super(key);
        setPartsId("V_STORAGE_SYSTEM");
    }
}
