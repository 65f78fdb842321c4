package lanvivan.sn2.model.data.replication.local.manager;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;

/**
 * Consistency groups of local replication (a list indexed by group number), found by group number.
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
	 * @return the consistency group of the index; null when the manager has none with its number
	 */
	public SJmoLocalReplicationConsistencyGroupInfo getLocalReplicationCtgInfo(SJmoConsistencyGroupIndex ctgIndex) {
		if (null != ctgIndex) {
			for (SJmoLocalReplicationConsistencyGroupInfo ctgInfo : ctgInfoList) {
				if (null != ctgInfo && ctgInfo.getICtgId() == ctgIndex.getICtgId()) {
					return ctgInfo;
				}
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
