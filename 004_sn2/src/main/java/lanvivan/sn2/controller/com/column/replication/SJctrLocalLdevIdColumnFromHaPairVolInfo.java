package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the local volume of an HA pair row; sorted by the local volume.
 */
public class SJctrLocalLdevIdColumnFromHaPairVolInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrLocalLdevIdColumnFromHaPairVolInfo(String key) {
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
