/*
 * Adds a mirror ID tie-break on top of the local-volume order of the parent.
 */
package lanvivan.sn2.controller.com.comparator;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Orders journal (UR) pairs by their local volume, then by the mirror ID.
 */
public class SJctrUniversalReplicatorPairInfoComparator extends SJctrTrueCopyPairInfoComparator {

    @Override
    public int compare(Object o1, Object o2) {
        int ret = super.compare(o1, o2);
        // The mirror ID is compared only when both objects are UR pair objects and the parent
        // found them equal; for any other mix the parent's result stands.
        if (ret == 0 && o1 instanceof SJmoUniversalReplicatorPairVolInfo && o2 instanceof SJmoUniversalReplicatorPairVolInfo) {
            ret = Integer.compare(((SJmoUniversalReplicatorPairVolInfo) o1).getMirrorId(),
                ((SJmoUniversalReplicatorPairVolInfo) o2).getMirrorId());
        }
        return ret;
    }
}
