package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks.SJctrAddQuorumDisksAuthorize;

/**
 * Authorize of the remove quorum disks wizard (the action menu of the quorum disks): as for adding.
 */
public class SJctrRemoveQuorumDisksAuthorize extends SJctrAddQuorumDisksAuthorize {
}
