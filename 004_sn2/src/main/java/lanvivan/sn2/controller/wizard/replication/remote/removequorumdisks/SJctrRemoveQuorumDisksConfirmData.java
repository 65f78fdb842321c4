package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks.SJctrAddQuorumDisksConfirmData;

/**
 * Confirm data of the remove quorum disks wizard: the quorum disks to remove and the model data the
 * confirmation shows.
 */
public class SJctrRemoveQuorumDisksConfirmData extends SJctrAddQuorumDisksConfirmData {

	private static final long serialVersionUID = 1L;
}
