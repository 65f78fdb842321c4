package lanvivan.sn2.controller.wizard.replication.com;

/**
 * Key of the basic data of the snapshot group table that holds the pair counts of the groups: a
 * list of one map from the snapshot group ID (Long) to its number of pairs (Integer). Only its
 * name is used.
 */
public class SJctrGetSnapshotGroupPairNum {
}
