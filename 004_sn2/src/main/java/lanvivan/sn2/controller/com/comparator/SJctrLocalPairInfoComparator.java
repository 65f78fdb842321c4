package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Orders local pairs by the primary volume, then by the volume of the pair row (the secondary
 * volume), then by the mirror unit.
 */
@SuppressWarnings("rawtypes")
public class SJctrLocalPairInfoComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        SJmoLocalReplicationPairVolInfo pair1 = (SJmoLocalReplicationPairVolInfo) o1;
        SJmoLocalReplicationPairVolInfo pair2 = (SJmoLocalReplicationPairVolInfo) o2;
        int ret = Integer.compare(getIndex(pair1.getPVolIndex()), getIndex(pair2.getPVolIndex()));
        if (ret == 0) {
            ret = Integer.compare(pair1.getIndex(), pair2.getIndex());
        }
        if (ret == 0) {
            ret = Integer.compare(pair1.getSMuNum(), pair2.getSMuNum());
        }
        return ret;
    }

    private static int getIndex(SJmoLdevIndex ldev) {
        return (ldev == null) ? -1 : ldev.getIndex();
    }
}
