package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Virtual storage machine (model and serial number) of the local volume of an HA pair row.
 */
public class SJctrVirtualStorageMachineColumnFromHaPairVolInfo extends SJctrPVolVirtualStorageSysColumnFromPairVolInfo {

    public SJctrVirtualStorageMachineColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId("VIRTUAL_STORAGE_MACHINE");
    }

    /**
     * The local volume of the pair row.
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) rowInfo);
    }
}
