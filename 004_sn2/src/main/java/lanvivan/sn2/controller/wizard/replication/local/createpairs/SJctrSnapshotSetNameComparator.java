package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import lanvivan.sn2.controller.com.comparator.replication.SJctrSnapshotGroupNameComparator;

/**
 * Orders snapshot sets (snapshot groups) by name, then by ID.
 */
public class SJctrSnapshotSetNameComparator extends SJctrSnapshotGroupNameComparator {
}
