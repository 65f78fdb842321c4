/*
 * Holds the remote connection data of the storage system as an array with one entry per CU, plus a
 * separate CU-free entry. Both start non-null, as an empty array and a fresh object, and the
 * setters replace them by reference.
 */
package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;

/**
 * Remote connections per CU, and those of the storage system (CU free).
 */
public class SJmoRemoteReplicationMRCUInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * An empty array, not null, so callers can loop over it before any list is set.
	 */
	private SJmoRemoteReplicationMRCUInfo[] mRCUInfoList = new SJmoRemoteReplicationMRCUInfo[0];

	private SJmoRemoteReplicationMRCUInfo mRCUFreeInfo = new SJmoRemoteReplicationMRCUInfo();

	public SJmoRemoteReplicationMRCUInfoMgr() {
		super();
	}

	public SJmoRemoteReplicationMRCUInfo[] getMRCUInfoList() {
		return mRCUInfoList;
	}

	public void setMRCUInfoList(SJmoRemoteReplicationMRCUInfo[] mRCUInfoList) {
		this.mRCUInfoList = mRCUInfoList;
	}

	public SJmoRemoteReplicationMRCUInfo getMRCUFreeInfo() {
		return mRCUFreeInfo;
	}

	public void setMRCUFreeInfo(SJmoRemoteReplicationMRCUInfo mRCUFreeInfo) {
		this.mRCUFreeInfo = mRCUFreeInfo;
	}
}
