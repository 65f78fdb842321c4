package lanvivan.sn2.model.data.replication.local.manager;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;

/**
 * Consistency groups of local replication, found by group number.
 */
public class SJmoLocalReplicationConsistencyGroupInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private SJmoLocalReplicationConsistencyGroupInfo[] ctgInfoList = new SJmoLocalReplicationConsistencyGroupInfo[0];

	public SJmoLocalReplicationConsistencyGroupInfoMgr() {
		super();
	}

	public SJmoLocalReplicationConsistencyGroupInfoMgr(SJmoLocalReplicationConsistencyGroupInfo[] ctgInfoList) {
		super();
		setCtgInfoList(ctgInfoList);
	}

	/**
	 * @return the consistency group; null when it is not in use
	 */
	public SJmoLocalReplicationConsistencyGroupInfo getCtgInfo(int iCtgId) {
		for (SJmoLocalReplicationConsistencyGroupInfo ctgInfo : ctgInfoList) {
			if (null != ctgInfo && ctgInfo.getICtgId() == iCtgId) {
				return ctgInfo;
			}
		}
		return null;
	}

	public SJmoLocalReplicationConsistencyGroupInfo[] getCtgInfoList() {
		return ctgInfoList;
	}

	public void setCtgInfoList(SJmoLocalReplicationConsistencyGroupInfo[] ctgInfoList) {
		this.ctgInfoList = ctgInfoList;
	}
}
