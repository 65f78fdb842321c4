/*
 * Calls getAllLockID and wraps each entry of its lockIDInfoArray as an SJmoQuorumDiskInfo, sorted
 * by that class's natural order.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.RMCPget1LockID;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * Kind of the quorum disks (getAllLockID), ordered by quorum disk ID.
 */
public class SJmoGetQuorumDiskInfo extends SJmoGetThroughRmiData {

	public SJmoGetQuorumDiskInfo() {
		super("getAllLockID", null, null);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoQuorumDiskInfo> quorumList = new ArrayList<SJmoQuorumDiskInfo>();
		// A null reply gives an empty list, and each array element is cast to RMCPget1LockID
		// before it is wrapped.
		if (null != objRmi) {
			for (Object rmiLockId : ((RMCPgetAllLockID) objRmi).lockIDInfoArray) {
				quorumList.add(new SJmoQuorumDiskInfo((RMCPget1LockID) rmiLockId));
			}
		}
		// The order comes from SJmoQuorumDiskInfo's compareTo, not from the reply order.
		Collections.sort(quorumList);
		return quorumList;
	}
}
