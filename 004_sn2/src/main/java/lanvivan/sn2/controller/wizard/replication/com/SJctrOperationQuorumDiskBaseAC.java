package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * Apply controller of the quorum disk operations: the quorum disks to add or remove (applyInfo),
 * sent as one RJiHASetQuorumDisk_IN (getSetList of the subclass).
 */
public abstract class SJctrOperationQuorumDiskBaseAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** The quorum disks of the operation. */
	protected List<SJmoQuorumDiskInfo> applyInfo = new ArrayList<SJmoQuorumDiskInfo>();

	/** @return the time the operation takes (minutes): one for each quorum disk */
	@Override
	public int getLeadTime() {
		return applyInfo.size();
	}
}
