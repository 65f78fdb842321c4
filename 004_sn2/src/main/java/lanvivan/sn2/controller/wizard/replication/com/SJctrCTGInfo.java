package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;

/**
 * A consistency group of local replication as a row: the group information and its number of
 * pairs (-1 while not known).
 */
public class SJctrCTGInfo {

	private final SJmoLocalReplicationConsistencyGroupInfo ctgInfo;

	private int iNumberOfPairs = -1;

	public SJctrCTGInfo(SJmoLocalReplicationConsistencyGroupInfo ctgInfo) {
		this.ctgInfo = ctgInfo;
	}

	public SJctrCTGInfo(SJmoLocalReplicationConsistencyGroupInfo ctgInfo, int iNumberOfPairs) {
		this.ctgInfo = ctgInfo;
		this.iNumberOfPairs = iNumberOfPairs;
	}

	public SJmoLocalReplicationConsistencyGroupInfo getCtgInfo() {
		return ctgInfo;
	}

	public int getICtgId() {
		return ctgInfo.getICtgId();
	}

	public boolean isCtgStatus(short sStatus) {
		return ctgInfo.isCtgStatus(sStatus);
	}

	public int getINumberOfPairs() {
		return iNumberOfPairs;
	}
}
