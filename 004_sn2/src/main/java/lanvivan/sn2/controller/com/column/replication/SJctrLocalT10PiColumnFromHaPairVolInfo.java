package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI of the local volume of an HA pair row.
 */
public class SJctrLocalT10PiColumnFromHaPairVolInfo extends SJctrPVolT10PiColumnFromPairVolInfo {

    public SJctrLocalT10PiColumnFromHaPairVolInfo(String key) {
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
