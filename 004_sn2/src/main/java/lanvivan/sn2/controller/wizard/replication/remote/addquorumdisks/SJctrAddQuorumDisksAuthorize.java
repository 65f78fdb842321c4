package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * Authorize of the add quorum disks wizard (the action menu of the quorum disks): the HA (GAD)
 * program product.
 */
public class SJctrAddQuorumDisksAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnablePP() {
		return getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_GAD);
	}
}
