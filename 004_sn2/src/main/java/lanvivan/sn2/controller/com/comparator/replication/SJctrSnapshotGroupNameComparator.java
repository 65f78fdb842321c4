/*
 * Sorts snapshot groups with a null-tolerant, case-sensitive name comparison.
 */
package lanvivan.sn2.controller.com.comparator.replication;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * Orders snapshot groups by name, then by ID.
 */
public class SJctrSnapshotGroupNameComparator implements Comparator<SJmoSnapshotSetInfo> {

    public int compare(SJmoSnapshotSetInfo o1, SJmoSnapshotSetInfo o2) {
        // A null name is taken as "", so unnamed groups sort first; groups with equal names fall
        // back to ID order, so groups with distinct IDs never compare equal.
        String name1 = (o1.getStrSnapshotSetName() == null) ? "" : o1.getStrSnapshotSetName();
        String name2 = (o2.getStrSnapshotSetName() == null) ? "" : o2.getStrSnapshotSetName();
        int ret = name1.compareTo(name2);
        if (ret == 0) {
            ret = Integer.compare(o1.getISnapshotSetId(), o2.getISnapshotSetId());
        }
        return ret;
    }
}
