package lanvivan.sn2.controller.wizard.replication.local.createpairs;

/**
 * Key of the basic data of the create pairs tables that holds the snapshot sets (snapshot groups)
 * the new pairs go into. Only its name is used.
 */
public class SJctrGetSnapshotSetInfo {
}
