package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Attributes of the local volume of an HA pair row (a pair in the storage system or one being
 * created).
 */
public class SJctrLocalAttributeColumnFromCreateHaPairVolInfo extends SJctrPVolAttributeColumnFromPairVolInfo {

    public SJctrLocalAttributeColumnFromCreateHaPairVolInfo(String key) {
        super(key);
    }

    /**
     * The local volume of the pair row.
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) rowInfo);
    }
}
