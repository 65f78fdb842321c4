package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Virtual storage machine (model and serial number) of the LDEV of the LU path of a port LUN row.
 */
public class SJctrVirtualStorageMachineColumnFromPortLunTableKey extends SJctrPVolVirtualStorageSysColumnFromPairVolInfo {

    public SJctrVirtualStorageMachineColumnFromPortLunTableKey(String key) {
        super(key);
        setPartsId("VIRTUAL_STORAGE_MACHINE");
    }

    /**
     * The LDEV of the LU path of the row.
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return SJctrLocalPairPositionColumnFromLdevIndex.toLdevIndex(rowInfo);
    }
}
