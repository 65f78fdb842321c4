package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * Consistency group of local replication and its status (bits).
 */
public class SJmoLocalReplicationConsistencyGroupInfo extends SJmoConsistencyGroupIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private short sCtgStatus = -1;

	public SJmoLocalReplicationConsistencyGroupInfo() {
		super();
	}

	public SJmoLocalReplicationConsistencyGroupInfo(MRCFctgDetail rmiData) {
		super();
		setICtgId(rmiData.sCtgId);
		setSCtgStatus(rmiData.sCtgAtrb);
	}

	/**
	 * @return true when every bit of sStatus is set in the group's status
	 */
	public boolean isCtgStatus(short sStatus) {
		return SJmoDataUtility.chkAllBitOn(sStatus, sCtgStatus);
	}

	public short getSCtgStatus() {
		return sCtgStatus;
	}

	public void setSCtgStatus(short sCtgStatus) {
		this.sCtgStatus = sCtgStatus;
	}
}
